/*
 * Plain screen whose title shows the search keyword passed in the "keyword" extra.
 */
package com.yd.lczlyst.activity.home;

import android.app.Activity;
import android.content.Intent;

import com.yd.lczlyst.activity.PlainActivity;

/**
 * Search screen (plain): the title shows the extra "keyword".
 */
public class SearchActivity extends PlainActivity {
    public static void newInstance(Activity activity, String keyword) {
        activity.startActivity(new Intent(activity, SearchActivity.class).putExtra("keyword", keyword));
    }

    private String keyword() {
        return getIntent().getStringExtra("keyword");
    }

    @Override
    protected String title() {
        // Example: keyword "abc" gives "搜索：abc", and an empty keyword gives just "搜索".
        return keyword().isEmpty() ? "搜索" : "搜索：" + keyword();
    }
}
