// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh): OnRefreshLoadMoreListener, written for this app.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
