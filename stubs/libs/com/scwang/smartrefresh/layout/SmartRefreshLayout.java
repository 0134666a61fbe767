// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh): a SwipeRefreshLayout for pull-down
// plus load-more when the content child reaches its bottom (scroll or pull-up), written for this app.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Extends SwipeRefreshLayout, so only a pull-down spinner shows. The library's SmartRefreshLayout
 * is its own ViewGroup with header and footer views, and its setters return the RefreshLayout for
 * chaining where these return void.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // 全名：类体内的简单名 OnRefreshListener 指的是继承来的 SwipeRefreshLayout.OnRefreshListener
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnRefreshLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore, mEnableLoadMoreSet, mNoMoreData, mRefreshing, mLoading;
    private final int mTouchSlop;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 下拉手势：SwipeRefreshLayout 到位后回调这里
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mLoading || mRefreshListener == null) {
                    setRefreshing(false);
                    return;
                }
                mRefreshing = true;
                mRefreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 列表滑到底部时自动加载更多
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) tryLoadMore();
                    }
                });
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 上拉：内容已到底部时手指继续上移
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDownY - ev.getY() > mTouchSlop) {
            View content = getChildAt(getChildCount() - 1);
            if (content != null && !content.canScrollVertically(1)) tryLoadMore();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void tryLoadMore() {
        if (!mEnableLoadMore || mLoadMoreListener == null || mNoMoreData || mRefreshing || mLoading || isRefreshing()) {
            return;
        }
        mLoading = true;
        post(new Runnable() {
            @Override
            public void run() {
                mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
            }
        });
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        if (!mEnableLoadMoreSet) mEnableLoadMore = true;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        mEnableLoadMoreSet = true;
    }

    /** 显示刷新头，稍后（post）回调 onRefresh；正在刷新或加载时忽略 */
    public void autoRefresh() {
        if (mRefreshing || mLoading) return;
        mRefreshing = true;
        setRefreshing(true);
        post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    finishRefresh(false);
                }
            }
        });
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    public void finishRefresh(boolean success) {
        if (success) mNoMoreData = false;
        mRefreshing = false;
        setRefreshing(false);
    }

    public void finishLoadMore() {
        finishLoadMore(true);
    }

    /**
     * The success flag is ignored and no footer state is shown; the library's footer shows the
     * finished or failed result.
     */
    public void finishLoadMore(boolean success) {
        mLoading = false;
    }

    public void finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }
}
