package com.yd.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Flips its views upwards every three seconds, like a scrolling notice board.
 */
public class UpView extends ViewFlipper {
    public UpView(Context context) {
        this(context, null);
    }

    public UpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1, 0));
        setOutAnimation(slide(0, -1));
    }

    /** A vertical slide, from and to in heights of the view. */
    private static Animation slide(float from, float to) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(500);
        return animation;
    }

    /** Replaces the shown views; flips when there is more than one. */
    public void setViews(List<View> views) {
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
