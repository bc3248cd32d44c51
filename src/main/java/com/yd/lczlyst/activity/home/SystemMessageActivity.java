/*
 * Plain screen titled 系统消息.
 */
package com.yd.lczlyst.activity.home;

import com.yd.lczlyst.activity.PlainActivity;

/**
 * 系统消息 (a plain screen).
 */
public class SystemMessageActivity extends PlainActivity {
    @Override
    protected String title() {
        return "系统消息";
    }
}
