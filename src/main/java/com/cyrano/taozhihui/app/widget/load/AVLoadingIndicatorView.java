/*
 * Draws a 270-degree grey arc whose start angle follows a repeating 0-to-360 animation, so the arc
 * spins. show() makes the view visible and starts the animator; hide() and detaching from the
 * window cancel it. The view redraws itself on each animation frame.
 */
package com.cyrano.taozhihui.app.widget.load;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading spinner: a turning arc, shown by show() and removed by hide(). It stops turning after
 * MAX_TURNS seconds, so a request that never answers does not animate for ever.
 */
public class AVLoadingIndicatorView extends View {

    /**
     * Each turn lasts 1000 ms, and the repeat count is MAX_TURNS - 1, so there are 30 runs of one
     * second each: the spinning stops after 30 seconds.
     */
    private static final int MAX_TURNS = 30;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    /**
     * Holds the last animated value, which is the start angle of the arc in degrees. It keeps that
     * value after the animator ends or is cancelled.
     */
    private float angle;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF999999);
        // The stroke is 3 dp converted to pixels, so at density 2 it is 6 px wide.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void show() {
        setVisibility(VISIBLE);
        // The animator is created on the first show() and reused by every later one.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 360f);
            animator.setDuration(1000);
            animator.setRepeatCount(MAX_TURNS - 1);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    angle = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        // A second show() while the spinner is turning does not restart it. Once the animator has
        // ended or been cancelled, it starts over from 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void hide() {
        if (animator != null) {
            // Only the animation is cancelled. The angle stays where it stopped until the next
            // show().
            animator.cancel();
        }
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the frame updates once the view is off screen. Reattaching does not restart them;
        // only show() does.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc is inset by the stroke width so its thick edge is not clipped at the view's
        // bounds.
        float inset = paint.getStrokeWidth();
        // For example, a 48 x 40 view with a 6 px stroke gives size 28, left 10 and top 6.
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        // When the view is too small to fit the stroke, nothing is drawn.
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        // A sweep of 270 degrees leaves a 90-degree gap, and that gap is what makes the rotation
        // visible.
        canvas.drawArc(oval, angle, 270, false, paint);
    }
}
