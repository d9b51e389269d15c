// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// only the members this app calls. Header and footer are plain text rows built in code.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Pulling down while the content is at its top and letting go past the
 * header's height calls the OnRefreshListener; pulling up at the end of the content, or scrolling a
 * RecyclerView content to its last row, calls the OnLoadMoreListener unless no more data is set.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private final TextView mHeaderView;
    private final TextView mFooterView;
    private View mScrollableView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private float mDownY;
    private float mDragStartY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragDirection;
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = Math.round(60 * getResources().getDisplayMetrics().density);
        mHeaderView = createIndicator(context, Gravity.TOP);
        mFooterView = createIndicator(context, Gravity.BOTTOM);
    }

    private TextView createIndicator(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mTriggerDistance, gravity));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF666666);
        view.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mHeaderView);
        addView(mFooterView);
        View scrollable = scrollableView();
        if (scrollable instanceof RecyclerView) {
            ((RecyclerView) scrollable).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (!mRefreshing) {
                                    startLoadMore(false);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /** The view whose scroll position decides whether a pull starts: the content or a scrolling view in it. */
    private View scrollableView() {
        if (mScrollableView == null) {
            for (int i = 0; i < getChildCount() && mScrollableView == null; i++) {
                View child = getChildAt(i);
                if (child != mHeaderView && child != mFooterView) {
                    View scrollable = findScrollable(child);
                    mScrollableView = scrollable != null ? scrollable : child;
                }
            }
        }
        return mScrollableView != null ? mScrollableView : this;
    }

    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The content jumps back at once, unlike the library, which animates the header closed.
        mRefreshing = false;
        moveTo(0);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        mLoading = false;
        moveTo(0);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        return finishLoadMore();
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    startDragIfPulled(ev.getY());
                }
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    startDragIfPulled(ev.getY());
                }
                if (mDragDirection != 0) {
                    float offset = (ev.getY() - mDragStartY) * DRAG_RATE;
                    moveTo(mDragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragDirection != 0) {
                    release();
                }
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0 && !mRefreshing && !mLoading) {
                    moveTo(0);
                }
                mDragDirection = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDragIfPulled(float y) {
        if (mRefreshing || mLoading) {
            return;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && mRefreshListener != null && !scrollableView().canScrollVertically(-1)) {
            mDragDirection = 1;
            mDragStartY = mDownY + mTouchSlop;
        } else if (dy < -mTouchSlop && mLoadMoreListener != null && !scrollableView().canScrollVertically(1)) {
            mDragDirection = -1;
            mDragStartY = mDownY - mTouchSlop;
        }
    }

    private void release() {
        if (mDragDirection > 0 && mOffset >= mTriggerDistance) {
            mRefreshing = true;
            moveTo(mTriggerDistance);
            mRefreshListener.onRefresh(this);
        } else if (mDragDirection < 0 && -mOffset >= mTriggerDistance && !mNoMoreData) {
            startLoadMore(true);
        } else {
            moveTo(0);
        }
    }

    private void startLoadMore(boolean pulled) {
        if (mLoadMoreListener == null || mLoading || mNoMoreData) {
            return;
        }
        mLoading = true;
        if (pulled) {
            moveTo(-mTriggerDistance);
        }
        mLoadMoreListener.onLoadMore(this);
    }

    /** Shifts the content by offset pixels and shows the header (offset > 0) or footer (offset < 0) behind it. */
    private void moveTo(float offset) {
        // Every move, including the return after a release, a cancel or a finish call, happens in
        // one step without animation, unlike the library, which animates these moves.
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                child.setTranslationY(offset);
            }
        }
        mHeaderView.setTranslationY(offset - mTriggerDistance);
        mHeaderView.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
        mHeaderView.setText(mRefreshing ? "正在刷新..." : offset >= mTriggerDistance ? "释放立即刷新" : "下拉刷新");
        mFooterView.setTranslationY(offset + mTriggerDistance);
        mFooterView.setVisibility(offset < 0 ? View.VISIBLE : View.INVISIBLE);
        mFooterView.setText(mNoMoreData ? "没有更多数据了" : mLoading ? "正在加载..."
                : -offset >= mTriggerDistance ? "释放立即加载" : "上拉加载更多");
    }
}
