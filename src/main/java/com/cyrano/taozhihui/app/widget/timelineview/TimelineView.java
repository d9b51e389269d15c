package com.cyrano.taozhihui.app.widget.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * One node of a horizontal timeline: a marker in the middle, a line to its left to the previous
 * node and a line to its right to the next. The line type (LineType) says which halves are drawn.
 */
public class TimelineView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mMarker;
    private int mMarkerSize;
    private boolean mDrawStartLine = true;
    private boolean mDrawEndLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mMarkerSize = (int) (16 * density);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(0xFFCCCCCC);
    }

    /**
     * @param lineColor a colour resource, e.g. R.color.theme_bg
     */
    public void setLineColor(@ColorRes int lineColor) {
        linePaint.setColor(ContextCompat.getColor(getContext(), lineColor));
        invalidate();
    }

    public void setMarker(Drawable marker) {
        mMarker = marker;
        invalidate();
    }

    /**
     * BEGIN has no line left of the marker, END none right of it, ONLYONE neither, NORMAL both.
     */
    public void initLine(int lineType) {
        mDrawStartLine = lineType != LineType.BEGIN && lineType != LineType.ONLYONE;
        mDrawEndLine = lineType != LineType.END && lineType != LineType.ONLYONE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = Math.min(mMarkerSize, Math.min(width, height));
        float centerY = getPaddingTop() + height / 2f;
        int markerTop = getPaddingTop() + (height - size) / 2;
        int markerLeft = getPaddingLeft() + (width - size) / 2;
        if (mDrawStartLine) {
            canvas.drawLine(0, centerY, markerLeft, centerY, linePaint);
        }
        if (mDrawEndLine) {
            canvas.drawLine(markerLeft + size, centerY, getWidth(), centerY, linePaint);
        }
        if (mMarker != null) {
            mMarker.setBounds(markerLeft, markerTop, markerLeft + size, markerTop + size);
            mMarker.draw(canvas);
        }
    }
}
