package com.cyrano.taozhihui.mvp.ui.widget;

import java.lang.ref.WeakReference;

/**
 * Keeps track of the one SwipeLayout whose delete view is open, so that at most one list row is
 * open at a time.
 */
public class SwipeLayoutManager {

    private static final SwipeLayoutManager instance = new SwipeLayoutManager();

    private WeakReference<SwipeLayout> currentLayout;

    private SwipeLayoutManager() {
    }

    public static SwipeLayoutManager getInstance() {
        return instance;
    }

    private SwipeLayout current() {
        return currentLayout == null ? null : currentLayout.get();
    }

    void setSwipeLayout(SwipeLayout layout) {
        currentLayout = layout == null ? null : new WeakReference<>(layout);
    }

    void clearCurrentLayout(SwipeLayout layout) {
        if (current() == layout) {
            currentLayout = null;
        }
    }

    /**
     * A row may be swiped when no other row is open.
     */
    boolean isShouldSwipe(SwipeLayout layout) {
        SwipeLayout open = current();
        return open == null || open == layout;
    }

    /**
     * Closes the open row, if any.
     */
    public void closeOpenInstance() {
        SwipeLayout open = current();
        if (open != null) {
            open.close();
            currentLayout = null;
        }
    }
}
