/*
 * Plain screen titled 自主学习.
 */
package com.yd.lczlyst.activity.home.learnself;

import com.yd.lczlyst.activity.PlainActivity;

/**
 * 自主学习 (a plain screen).
 */
public class LearnSelfActivity extends PlainActivity {
    @Override
    protected String title() {
        return "自主学习";
    }
}
