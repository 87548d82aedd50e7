/*
 * Robolectric checks on two web screens. WebViewActivity, started with title and URL extras, must
 * show the title in its action bar and load the URL with a WebViewClient set.
 * CultureXiaoFeiFragment must load its fixed shop page once attached. Both loads are read from the
 * WebView shadow's record of the last requested URL.
 */
package com.dalravex.culture;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalravex.culture.activity.WebViewActivity;
import com.dalravex.culture.fragment.CultureXiaoFeiFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class WebPageTest extends AppTest {

    @Test
    public void webViewActivityShowsTheTitleAndLoadsTheUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "我的活动").putExtra("URL", "http://x.example/event");
        // setup() drives the activity through create, start, resume and visible, so the title and
        // the load must be in place by then.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("我的活动", activity.getSupportActionBar().getTitle());
        // The WebView is taken as the first child of the content frame, so wrapping it in another
        // layout would break this cast.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://x.example/event", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(shadowOf(webView).getWebViewClient());
    }

    @Test
    public void consumptionTabLoadsItsPage() {
        CultureXiaoFeiFragment fragment = new CultureXiaoFeiFragment();
        // commitNow attaches the fragment at once, so its view and its load exist before the
        // assertion, which casts getView() straight to WebView.
        Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        assertEquals("http://www.shop.example/wap/index.php?ctl=tuan&cate_id=8&page_type=app",
                shadowOf((WebView) fragment.getView()).getLastLoadedUrl());
    }
}
