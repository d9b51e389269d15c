package com.cyrano.taozhihui.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A filter bar: a strip of tabs (tabs and dividers alternate, so tab i is child 2 * i of the
 * strip) above the content. A tap on a tab opens its popup view over the content with a dimmed
 * mask below it; a second tap on the same tab, a tap on the mask or closeMenu() closes it.
 */
public class DropDownMenu extends LinearLayout {

    private static final int TEXT_COLOR = 0xFF333333;
    private static final int TEXT_SELECTED_COLOR = 0xFFF5A623;
    private static final int DIVIDER_COLOR = 0xFFDDDDDD;
    private static final int MASK_COLOR = 0x88000000;

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * Child index (in tabMenuView) of the tab whose popup is open, -1 when closed.
     */
    private int current_tab_position = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(0xFFFFFFFF);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View underLine = new View(context);
        underLine.setBackgroundColor(DIVIDER_COLOR);
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param tabTexts    the tab labels
     * @param popupViews  one popup per tab, in the same order
     * @param contentView shown below the tabs when no popup is open
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        current_tab_position = -1;
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i < tabTexts.size() - 1);
        }
        containerView.addView(contentView, 0);

        maskView = new View(getContext());
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        maskView.setVisibility(GONE);
        containerView.addView(maskView, 1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        for (View popup : popupViews) {
            if (popup.getLayoutParams() == null) {
                popup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup);
        }
    }

    private void addTab(String text, boolean withDivider) {
        final TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(TEXT_COLOR);
        tab.setText(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(tab);
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        if (withDivider) {
            View divider = new View(getContext());
            divider.setBackgroundColor(DIVIDER_COLOR);
            LayoutParams params = new LayoutParams(1, LayoutParams.MATCH_PARENT);
            params.topMargin = dp(10);
            params.bottomMargin = dp(10);
            tabMenuView.addView(divider, params);
        }
    }

    /**
     * Opens the popup of the tapped tab (closing any other), or closes it when it was already open.
     */
    private void switchMenu(View target) {
        for (int i = 0; i < tabMenuView.getChildCount(); i = i + 2) {
            TextView tab = (TextView) tabMenuView.getChildAt(i);
            View popup = popupMenuViews.getChildAt(i / 2);
            if (tab == target && current_tab_position != i) {
                current_tab_position = i;
                tab.setTextColor(TEXT_SELECTED_COLOR);
                popup.setVisibility(VISIBLE);
                popupMenuViews.setVisibility(VISIBLE);
                maskView.setVisibility(VISIBLE);
            } else if (tab == target) {
                closeMenu();
            } else {
                tab.setTextColor(TEXT_COLOR);
                popup.setVisibility(GONE);
            }
        }
    }

    public void closeMenu() {
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setTextColor(TEXT_COLOR);
            popupMenuViews.getChildAt(current_tab_position / 2).setVisibility(GONE);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            current_tab_position = -1;
        }
    }

    /**
     * Sets the label of the tab whose popup is open.
     */
    public void setTabText(String text) {
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setText(text);
        }
    }

    /**
     * @param index the child index in the tab strip: 0, 2, 4, 6 for tabs 1 to 4
     */
    public void setTabText(String text, int index) {
        ((TextView) tabMenuView.getChildAt(index)).setText(text);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
