/*
 * Returns a WebView built in code as the fragment's whole view and loads one fixed shop page into
 * it each time the view is created.
 */
package com.dalravex.culture.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The culture-consumption tab: the consumption page that the home feed's 文化消费 entry opens.
 */
public class CultureXiaoFeiFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context comes from container, so this fragment must be added into a parent view.
        WebView webView = new WebView(container.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, link taps load in this WebView instead of leaving for another
        // app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("http://www.shop.example/wap/index.php?ctl=tuan&cate_id=8&page_type=app");
        return webView;
    }
}
