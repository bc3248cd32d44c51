package com.yd.common.utils;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.yd.lczlyst.model.TestIntroModel;
import com.yd.lczlyst.model.adModel;

/**
 * Stand-in for the app's holder of an ad SDK, written for this project: there is no ad network
 * here, so no ad ever loads and mttRewardVideoAd stays null.
 */
public class TTAdManagerHolder {
    public static TTRewardVideoAd mttRewardVideoAd;
    public static int testType;
    public static String tid;
    public static TestIntroModel introModel;

    /** Loads nothing. */
    public static void adShow(Context context, int type, FrameLayout container, adModel model, String positionKey) {
    }
}
