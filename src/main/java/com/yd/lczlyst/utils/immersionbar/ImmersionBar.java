package com.yd.lczlyst.utils.immersionbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Sets the status bar's icons dark or light, where the platform allows it (API 23+).
 */
public class ImmersionBar {
    private final Activity activity;
    private boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * alpha (how much to darken a bar that cannot take dark icons) is not used.
     */
    public ImmersionBar statusBarDarkFont(boolean dark, float alpha) {
        darkFont = dark;
        return this;
    }

    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
