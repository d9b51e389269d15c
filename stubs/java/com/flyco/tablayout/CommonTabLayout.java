// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: only the members this app
// calls. The tabs are built in code: one title each, an indicator under the current one, a red dot on demand.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/** A row of equal-width tabs; tapping one makes it current and tells the OnTabSelectListener. */
public class CommonTabLayout extends FrameLayout {
    static final int TEXT_SELECT_COLOR = 0xFF333333;
    static final int TEXT_UNSELECT_COLOR = 0xFF999999;
    static final int INDICATOR_COLOR = 0xFF02B5FF;

    private final LinearLayout mTabsContainer;
    private final ArrayList<TextView> mTitles = new ArrayList<>();
    private final ArrayList<View> mDots = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mCurrentTab;
    private int mUnderlineColor = 0xFFEEEFF0;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mDensity = getResources().getDisplayMetrics().density;
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        // An empty list simply leaves no tabs here, whereas FlycoTabLayout throws
        // IllegalStateException when the list is null or empty.
        mTabsContainer.removeAllViews();
        mTitles.clear();
        mDots.clear();
        for (int i = 0; i < tabEntitys.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            // Only the title is used: the entity's icons are never read, whereas FlycoTabLayout's
            // CommonTabLayout shows the selected or unselected icon with each title by default.
            title.setText(tabEntitys.get(i).getTabTitle());
            tab.addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View dot = new View(getContext());
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(0xFFFF3B30);
            dot.setBackground(red);
            dot.setVisibility(View.GONE);
            int size = Math.round(8 * mDensity);
            LayoutParams dotParams = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
            dotParams.topMargin = size;
            dotParams.rightMargin = size;
            tab.addView(dot, dotParams);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            mTitles.add(title);
            mDots.add(dot);
        }
        if (mCurrentTab >= mTitles.size()) {
            mCurrentTab = 0;
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Makes the tab current without telling the listener. */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setUnderlineColor(int underlineColor) {
        mUnderlineColor = underlineColor;
        invalidate();
    }

    /** Shows the red dot on the tab at position. */
    public void showDot(int position) {
        if (position >= 0 && position < mDots.size()) {
            mDots.get(position).setVisibility(View.VISIBLE);
        }
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTitles.size(); i++) {
            boolean selected = i == mCurrentTab;
            mTitles.get(i).setTextColor(selected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
            mTitles.get(i).setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            mTitles.get(i).setSelected(selected);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int height = getHeight();
        mPaint.setColor(mUnderlineColor);
        canvas.drawRect(0, height - mDensity, getWidth(), height, mPaint);
        if (mCurrentTab >= 0 && mCurrentTab < mTabsContainer.getChildCount()) {
            View tab = mTabsContainer.getChildAt(mCurrentTab);
            mPaint.setColor(INDICATOR_COLOR);
            canvas.drawRect(tab.getLeft(), height - 2 * mDensity, tab.getRight(), height, mPaint);
        }
    }
}
