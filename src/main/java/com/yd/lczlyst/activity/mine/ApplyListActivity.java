/*
 * Plain screen titled 我的报名.
 */
package com.yd.lczlyst.activity.mine;

import com.yd.lczlyst.activity.PlainActivity;

/**
 * 我的报名 (a plain screen).
 */
public class ApplyListActivity extends PlainActivity {
    @Override
    protected String title() {
        return "我的报名";
    }
}
