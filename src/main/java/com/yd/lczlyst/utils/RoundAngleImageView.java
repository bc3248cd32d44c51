/*
 * Draws an ImageView through a rounded-rectangle clip that is rebuilt whenever the view's size
 * changes and applied before every draw.
 */
package com.yd.lczlyst.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView clipped to a rectangle with 8dp rounded corners.
 */
public class RoundAngleImageView extends ImageView {
    private final Path clip = new Path();

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Converts 8dp to pixels: at density 2.0 the radius is 16px; reset clears the old outline
        // before the outline for the new size is added.
        float radius = 8 * getResources().getDisplayMetrics().density;
        clip.reset();
        clip.addRoundRect(0, 0, w, h, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
