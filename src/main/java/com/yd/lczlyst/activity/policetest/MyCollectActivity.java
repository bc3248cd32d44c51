/*
 * Plain screen titled 我的收藏.
 */
package com.yd.lczlyst.activity.policetest;

import com.yd.lczlyst.activity.PlainActivity;

/**
 * 我的收藏 (a plain screen).
 */
public class MyCollectActivity extends PlainActivity {
    @Override
    protected String title() {
        return "我的收藏";
    }
}
