/*
 * Checks the home tab's feed end to end against queued answers. home() adds CultureXyFragment to a
 * bare FragmentActivity and returns its RecyclerView once the homePage request has gone out. Tests
 * then read holders by adapter position: banner at 0, activity header at 2, boutique header at 3,
 * commodity rows from 5. FEED drives the display and click tests. A 500 answer drives the error
 * case, and the last test rebinds a row while its icon download is held back.
 */
package com.dalravex.culture;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.dalravex.culture.adapter.RcvAdapter;
import com.dalravex.culture.bean.WenMaiBean;
import com.dalravex.culture.fragment.CultureXyFragment;
import com.dalravex.culture.holder.Head0Holder;
import com.dalravex.culture.holder.Head2Holder;
import com.dalravex.culture.holder.Head3Holder;
import com.dalravex.culture.holder.NormalHolder;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A screen tall enough to lay out every row of the feed. */
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTest extends AppTest {

    /** Image paths that are no addresses, so that Glide asks the server for nothing. */
    private static final String FEED = "{\"result\":{"
            + "\"imgsList\":[{\"img\":\"/b0.png\",\"data\":\"http://x.example/b0\"},{\"img\":\"/b1.png\",\"data\":\"\"}],"
            + "\"culturalActivity\":[{\"img\":\"/c0.png\",\"data\":\"http://x.example/c0\"},"
            + "{\"img\":\"/c1.png\",\"data\":\"http://x.example/c1\"},{\"img\":\"/c2.png\",\"data\":\"http://x.example/c2\"}],"
            + "\"boutiqueList\":[{\"img\":\"/q0.png\",\"data\":\"http://x.example/q0\"}],"
            + "\"commodityList\":[{\"data_id\":57,\"name\":\"剧院门票\",\"icon\":\"/g.png\",\"current_price\":30,"
            + "\"origin_price\":50,\"buy_count\":8}]}}";

    /**
     * Answers are queued before the fragment starts, because the request goes out during setup;
     * with the fail-fast dispatcher, a request with nothing queued gets a failure instead of
     * waiting.
     */
    private RecyclerView home(MockResponse... answers) throws Exception {
        for (MockResponse answer : answers) server.enqueue(answer);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CultureXyFragment()).commitNow();
        // idle delivers the answer on the main looper, where the adapter is set; takeRequest then
        // returns the request already sent.
        idle();
        assertEquals("/WenMai/memberApi/homePage", server.takeRequest().getPath());
        return activity.findViewById(R.id.fragment_xy_rcv);
    }

    @Test
    public void feedIsShown() throws Exception {
        RecyclerView rcv = home(new MockResponse().setBody(FEED));

        // Five rows come before the commodity list, so this feed's one commodity makes six rows
        // and sits at position 5.
        assertEquals(6, rcv.getAdapter().getItemCount());
        // The banner's first child is its ViewPager; both imgsList entries become pages, including
        // the one whose data is empty.
        ViewPager pager = (ViewPager) ((Head0Holder) rcv.findViewHolderForAdapterPosition(0)).mBanner.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("文化活动", ((Head2Holder) rcv.findViewHolderForAdapterPosition(2)).mTitle.getText().toString());
        assertEquals("精品推荐", ((Head3Holder) rcv.findViewHolderForAdapterPosition(3)).mTitle.getText().toString());

        NormalHolder row = (NormalHolder) rcv.findViewHolderForAdapterPosition(5);
        assertEquals("剧院门票", row.mNormalTitle.getText().toString());
        // The price text comes from current_price, 30, not origin_price, 50; the sale text comes
        // from buy_count, 8.
        assertEquals("￥30", row.mNormalPrice.getText().toString());
        assertEquals("已售8", row.mNormalSale.getText().toString());
    }

    @Test
    public void failedRequestShowsTheError() throws Exception {
        RecyclerView rcv = home(new MockResponse().setResponseCode(500));

        // The Retrofit error message reaches a toast unchanged, and a failed request leaves the
        // RecyclerView with no adapter.
        assertEquals("HTTP 500 Server Error", ShadowToast.getTextOfLatestToast());
        assertNull(rcv.getAdapter());
    }

    @Test
    public void clicksOpenTheirPages() throws Exception {
        RecyclerView rcv = home(new MockResponse().setBody(FEED));

        ViewPager pager = (ViewPager) ((Head0Holder) rcv.findViewHolderForAdapterPosition(0)).mBanner.getChildAt(0);
        // The first page opens its data address; the second page, whose data is empty, opens
        // nothing.
        pager.getChildAt(0).performClick();
        assertOpens("文化活动", "http://x.example/b0");
        pager.getChildAt(1).performClick();
        assertNull(next());

        ((Head2Holder) rcv.findViewHolderForAdapterPosition(2)).mHead2_right_iv2.performClick();
        // mHead2_right_iv2 opens the third culturalActivity entry, c2, under a fixed title that
        // differs from the header text.
        assertOpens("新余文化", "http://x.example/c2");

        // A commodity row opens a deal page built from its data_id, 57, not from any address in
        // the feed.
        rcv.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertOpens("文化消费", "http://www.shop.example/wap/index.php?ctl=deal&data_id=57&page_type=app");
    }

    /** A row bound to another commodity before its icon arrives never shows that late icon. */
    @Test
    public void reboundRowDropsItsEarlierIcon() throws Exception {
        // The icon now points at the mock server. Its answer, the app's own logo image, is held
        // back 500 ms, so the row can be rebound while Glide still waits.
        RecyclerView rcv = home(new MockResponse().setBody(FEED.replace("/g.png", "http://127.0.0.1:9000/g.png")),
                new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get("src/main/res/drawable/logo.png"))))
                        .setBodyDelay(500, TimeUnit.MILLISECONDS));
        NormalHolder row = (NormalHolder) rcv.findViewHolderForAdapterPosition(5);
        // The icon request is seen before the rebind, so the download for the first binding is
        // truly under way.
        assertEquals("/g.png", server.takeRequest().getPath());

        // A fresh adapter over the original FEED binds the same holder to position 5 again, now
        // with the relative icon path that asks the server for nothing.
        new RcvAdapter(new Gson().fromJson(FEED, WenMaiBean.class), (Activity) rcv.getContext()).onBindViewHolder(row, 5);
        // Twenty rounds of 50 ms sleep plus idle span about 1000 ms, well past the 500 ms delay,
        // so the late icon has arrived and any main-looper delivery has run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle();
        }
        // An empty ImageView shows that the late icon for the earlier binding was dropped.
        assertNull(row.mNormalIv.getDrawable());
    }
}
