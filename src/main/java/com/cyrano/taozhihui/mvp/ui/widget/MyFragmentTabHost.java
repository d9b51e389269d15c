/*
 * Replaces FragmentTabHost's fragment switching with its own. setup stores the manager and
 * container, and addTab records a TabInfo per tag, taking over a fragment the manager already
 * holds under that tag. switchTo runs on attach and on each tab change while attached. setup must
 * run before addTab, since addTab reads mFragmentManager.
 */
package com.cyrano.taozhihui.mvp.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A FragmentTabHost that keeps every tab's fragment once created: switching tabs hides the old
 * fragment and shows the new one instead of detaching it, so each tab keeps its state and its
 * fragment stays findable by the tab tag.
 */
public class MyFragmentTabHost extends FragmentTabHost {

    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private TabInfo mLastTab;
    private boolean mAttached;

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup(context, manager, containerId);
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
    }

    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // The tab's own content is an empty zero-size view, because the page shown is the fragment
        // placed in the mContainerId container.
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                View v = new View(mContext);
                v.setMinimumWidth(0);
                v.setMinimumHeight(0);
                return v;
            }
        });
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        // a fragment restored by the FragmentManager is taken over
        info.fragment = mFragmentManager.findFragmentByTag(info.tag);
        mTabs.add(info);
        // The TabInfo is added to mTabs first, so a tab change fired from this call already finds
        // it in switchTo.
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        // executePendingTransactions makes the first fragment appear at once instead of on a later
        // pass.
        if (switchTo(getCurrentTabTag())) {
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (mAttached) {
            switchTo(tabId);
        }
        super.onTabChanged(tabId);
    }

    /**
     * @return whether a transaction was committed
     */
    private boolean switchTo(String tag) {
        TabInfo newTab = null;
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tag)) {
                newTab = tab;
            }
        }
        // Reselecting the tab already shown commits nothing, e.g. a second tap on the current tab.
        if (newTab == null || newTab == mLastTab) {
            return false;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (TabInfo tab : mTabs) {
            // Hiding instead of detaching keeps each fragment's views and state; isHidden keeps a
            // fragment from being hidden twice.
            if (tab != newTab && tab.fragment != null && !tab.fragment.isHidden()) {
                ft.hide(tab.fragment);
            }
        }
        if (newTab.fragment == null) {
            // Created lazily on the first switch to the tab, with the args given to addTab.
            newTab.fragment = Fragment.instantiate(mContext, newTab.clss.getName(), newTab.args);
            ft.add(mContainerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        mLastTab = newTab;
        // Lets a switch happen even after the state was saved, at the cost of that change not
        // being kept in the saved state.
        ft.commitAllowingStateLoss();
        return true;
    }

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }
}
