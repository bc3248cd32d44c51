/*
 * Plain screen titled 案例解析.
 */
package com.yd.lczlyst.activity.home;

import com.yd.lczlyst.activity.PlainActivity;

/**
 * 案例解析 (a plain screen).
 */
public class CaseActivity extends PlainActivity {
    @Override
    protected String title() {
        return "案例解析";
    }
}
