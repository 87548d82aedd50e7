/*
 * Builds a WebView in code as the whole content view, with no layout resource, for the pages that
 * the home feed and the my tab open with their title and URL extras.
 */
package com.dalravex.culture.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vondear.rxtools.RxActivityTool;

/**
 * Shows the title extra and loads the URL extra, following links inside the page.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxActivityTool.addActivity(this);
        setTitle(getIntent().getStringExtra("title"));

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
