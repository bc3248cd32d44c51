/*
 * Reads screen pixel size from the display metrics and converts dp to px using the screen density.
 */
package com.yd.common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion.
 */
public class DeviceUtil {
    /** {width, height} in px. */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel, e.g. 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
