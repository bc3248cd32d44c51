/*
 * Opens a web page inside the app: newInstance packs the title and link as extras, the base class
 * builds the screen from getContentLayout and title, and initData loads the link into the bound
 * WebView.
 */
package com.yd.lczlyst.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yd.lczlyst.R;
import com.yd.lczlyst.activity.PlainActivity;

import butterknife.BindView;

/**
 * Shows the page at the extra "link" under the title "title".
 */
public class BannerWebViewActivity extends PlainActivity {
    @BindView(R.id.web_view)
    WebView webView;

    public static void newInstance(Activity activity, String title, String link) {
        activity.startActivity(new Intent(activity, BannerWebViewActivity.class).putExtra("title", title).putExtra("link", link));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected String title() {
        // Reads the same extra key that newInstance writes, so a screen started without that extra
        // gets a null title.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps links and redirects inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
