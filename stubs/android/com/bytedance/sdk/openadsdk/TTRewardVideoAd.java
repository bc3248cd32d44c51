package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for an ad SDK's reward video, written for this project; no instance exists here.
 */
public interface TTRewardVideoAd {
    void showRewardVideoAd(Activity activity);
}
