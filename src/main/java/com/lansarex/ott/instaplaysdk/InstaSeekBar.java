/*
 * A seek bar that draws small square markers over its track at given second offsets, on top of
 * what PreviewSeekBar draws. setDots and setMaxDuration each call invalidate, so the next onDraw
 * places the markers again. Dots are in seconds and are multiplied by 1000 before being divided by
 * maxDuration, so maxDuration is taken in milliseconds.
 */
package com.lansarex.ott.instaplaysdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;

import preview.PreviewSeekBar;

/** The player's seek bar: a preview seek bar that also marks the ad breaks (dots, in seconds) along the track. */
public class InstaSeekBar extends PreviewSeekBar {

    private final Paint markerPaint = new Paint();
    /**
     * The side length of each square marker, in pixels.
     */
    private int markerWidth = 6;
    private ArrayList<Integer> dots = new ArrayList<>();
    private long maxDuration;

    public InstaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarkerColor(int color) {
        markerPaint.setColor(color);
    }

    public void setMarkerWidth(int width) {
        markerWidth = width;
    }

    public void setDots(ArrayList<Integer> dots) {
        this.dots = dots;
        invalidate();
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No markers are drawn until a positive duration is set, which also keeps the division
        // below away from zero.
        if (maxDuration <= 0) {
            return;
        }
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int seconds : dots) {
            // For example, a 1000 px track, a dot at 30 s and maxDuration 120000 give 30000 /
            // 120000 = 0.25, so x = paddingLeft + 250. Dots past the duration land beyond the
            // track's right end.
            float x = getPaddingLeft() + track * (seconds * 1000f / maxDuration);
            // The square's left edge is at x and it is centred on the view's vertical midline.
            canvas.drawRect(x, getHeight() / 2f - markerWidth / 2f, x + markerWidth, getHeight() / 2f + markerWidth / 2f, markerPaint);
        }
    }
}
