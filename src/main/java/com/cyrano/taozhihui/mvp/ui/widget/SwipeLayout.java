/*
 * Moves the content and delete children together with a ViewDragHelper. The touch methods feed
 * events to the helper, DragCallback clamps the drag, and on release open or close slides the
 * content to minus the delete view's width or to 0. isOpen sets the resting position in onLayout,
 * and SwipeLayoutManager is told of each open and close.
 */
package com.cyrano.taozhihui.mvp.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row whose content can be swiped left to reveal a delete view behind it. The first child
 * is the content, the second the delete view, which lies to the right of the content. A tap on
 * the closed content is the row's click (OnSwipeLayoutClickListener); a tap while open closes it.
 */
public class SwipeLayout extends FrameLayout {

    public interface OnSwipeLayoutClickListener {
        void onClick();
    }

    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private View contentView;
    private View deleteView;
    private boolean isOpen;
    private float downX;
    private float downY;
    private boolean isDragging;
    private OnSwipeLayoutClickListener onSwipeLayoutClickListener;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setOnSwipeLayoutClickListener(OnSwipeLayoutClickListener listener) {
        onSwipeLayoutClickListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order is fixed; with fewer children getChildAt gives null and the row lays out as
        // a plain FrameLayout.
        contentView = getChildAt(0);
        deleteView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (contentView == null || deleteView == null) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        // Laying out from isOpen keeps a new layout pass from snapping the row back: a 200 px
        // delete view gives the open content a left of -200.
        int offset = isOpen ? -deleteView.getMeasuredWidth() : 0;
        contentView.layout(offset, 0, offset + contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        deleteView.layout(contentView.getRight(), 0, contentView.getRight() + deleteView.getMeasuredWidth(), deleteView.getMeasuredHeight());
    }

    public void open() {
        isOpen = true;
        // This row is registered as the open one before it slides, so a touch on another row
        // closes it.
        SwipeLayoutManager.getInstance().setSwipeLayout(this);
        slideContentTo(-deleteView.getWidth());
    }

    public void close() {
        isOpen = false;
        SwipeLayoutManager.getInstance().clearCurrentLayout(this);
        slideContentTo(0);
    }

    private void slideContentTo(int left) {
        if (contentView == null) {
            return;
        }
        // smoothSlideViewTo returns false when the content is already at the target; a layout then
        // places both views where isOpen says.
        if (dragHelper.smoothSlideViewTo(contentView, left, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            requestLayout();
        }
    }

    @Override
    public void computeScroll() {
        // Each frame advances the slide one step and stays true until the slide ends, so the next
        // frame is posted.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (deleteView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // the touch on the content is handled here (swipe or tap); the delete view gets its own
            // clicks
            boolean onDelete = isOpen && ev.getX() >= deleteView.getLeft();
            // The down goes to the helper even when it is not intercepted, so the helper knows
            // where a later drag started.
            dragHelper.shouldInterceptTouchEvent(ev);
            return !onDelete;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (deleteView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                isDragging = false;
                // Returning false on the down means the rest of this gesture does not reach this
                // row.
                if (!SwipeLayoutManager.getInstance().isShouldSwipe(this)) {
                    // another row is open: this touch only closes it
                    SwipeLayoutManager.getInstance().closeOpenInstance();
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // With a slop of 8, dx 20 and dy 5 starts a drag, but dx 20 and dy 30 does not,
                // which leaves a vertical move to the parent.
                if (!isDragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isDragging = true;
                    // Stops the parent, e.g. a list, from taking the gesture over once a
                    // horizontal drag has begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // No drag means a tap. The helper saw the down but never gets this up, so it is
                // cancelled.
                if (!isDragging) {
                    if (isOpen) {
                        close();
                    } else {
                        performClick();
                    }
                    dragHelper.cancel();
                    return true;
                }
                break;
            default:
                break;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    /**
     * The row's click: the view's own click listeners, then OnSwipeLayoutClickListener.
     */
    @Override
    public boolean performClick() {
        // The swipe listener runs whether or not an OnClickListener handled the click, and its
        // presence makes the result true.
        boolean handled = super.performClick();
        if (onSwipeLayoutClickListener != null) {
            onSwipeLayoutClickListener.onClick();
            return true;
        }
        return handled;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == contentView || child == deleteView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return deleteView.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int width = deleteView.getWidth();
            if (child == contentView) {
                // The content stays between -width and 0: with a 200 px delete view, a left of
                // -250 clamps to -200 and a left of 30 to 0.
                return Math.max(-width, Math.min(0, left));
            }
            int right = contentView.getWidth();
            return Math.max(right - width, Math.min(right, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // the two views move together
            if (changedView == contentView) {
                // The other child is moved by the same dx, so the two stay side by side.
                deleteView.offsetLeftAndRight(dx);
            } else {
                contentView.offsetLeftAndRight(dx);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any leftward fling opens the row and any rightward one closes it. With no velocity,
            // more than half the delete view must show: with a width of 200, a left of -120 opens
            // and -80 closes.
            if (xvel < 0 || (xvel == 0 && contentView.getLeft() < -deleteView.getWidth() / 2)) {
                open();
            } else {
                close();
            }
        }
    }
}
