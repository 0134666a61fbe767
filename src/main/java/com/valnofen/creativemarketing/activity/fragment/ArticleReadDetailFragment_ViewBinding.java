/*
 * Connects a view found by id to each of the five view fields of ArticleReadDetailFragment, and
 * clears them again on unbind. ButterKnife.bind returns this object, and the fragment calls unbind
 * on it in onDestroyView.
 */
package com.valnofen.creativemarketing.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleReadDetailFragment_ViewBinding implements Unbinder {
  private ArticleReadDetailFragment target;

  @UiThread
  public ArticleReadDetailFragment_ViewBinding(ArticleReadDetailFragment target, View source) {
    // The target is kept so unbind can null out the same fragment's fields later.
    this.target = target;

    // Each lookup is required and typed, so a missing id or the wrong view class fails here at
    // bind time.
    target.rvReadDetail = Utils.findRequiredViewAsType(source, R.id.rv_ReadDetail, "field 'rvReadDetail'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvReadNums = Utils.findRequiredViewAsType(source, R.id.tv_readNums, "field 'tvReadNums'", TextView.class);
    target.tvReadTimes = Utils.findRequiredViewAsType(source, R.id.tv_readTimes, "field 'tvReadTimes'", TextView.class);
    target.tvReadMans = Utils.findRequiredViewAsType(source, R.id.tv_readMans, "field 'tvReadMans'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleReadDetailFragment target = this.target;
    // A second unbind throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReadDetail = null;
    target.smartRefreshLayout = null;
    target.tvReadNums = null;
    target.tvReadTimes = null;
    target.tvReadMans = null;
  }
}
