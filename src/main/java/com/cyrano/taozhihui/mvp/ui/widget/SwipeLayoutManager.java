package com.cyrano.taozhihui.mvp.ui.widget;

/**
 * Keeps track of the one SwipeLayout whose delete view is open, so that at most one list row is
 * open at a time.
 */
public class SwipeLayoutManager {

    private static final SwipeLayoutManager instance = new SwipeLayoutManager();

    private SwipeLayout currentLayout;

    private SwipeLayoutManager() {
    }

    public static SwipeLayoutManager getInstance() {
        return instance;
    }

    void setSwipeLayout(SwipeLayout layout) {
        currentLayout = layout;
    }

    void clearCurrentLayout(SwipeLayout layout) {
        if (currentLayout == layout) {
            currentLayout = null;
        }
    }

    /**
     * A row may be swiped when no other row is open.
     */
    boolean isShouldSwipe(SwipeLayout layout) {
        return currentLayout == null || currentLayout == layout;
    }

    /**
     * Closes the open row, if any.
     */
    public void closeOpenInstance() {
        if (currentLayout != null) {
            currentLayout.close();
            currentLayout = null;
        }
    }
}
