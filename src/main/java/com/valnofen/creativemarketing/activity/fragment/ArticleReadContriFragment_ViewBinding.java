/*
 * Binds ArticleReadContriFragment's list, refresh layout and three count TextViews to views under
 * the root the fragment passes in. There are no click bindings, so unbind only nulls fields.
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

/**
 * Connects ArticleReadContriFragment's fields to the views in its layout.
 */
public class ArticleReadContriFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; it marks whether the bindings are live.
   */
  private ArticleReadContriFragment target;

  @UiThread
  public ArticleReadContriFragment_ViewBinding(ArticleReadContriFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws an IllegalStateException naming the field, so
    // all five of these views must be in the layout.
    target.rvReadContri = Utils.findRequiredViewAsType(source, R.id.rv_ReadContri, "field 'rvReadContri'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_readNum, "field 'tvReadNum'", TextView.class);
    target.tvCusCount = Utils.findRequiredViewAsType(source, R.id.tv_cusCount, "field 'tvCusCount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleReadContriFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind fails at the check instead of repeating.
    this.target = null;

    target.rvReadContri = null;
    target.smartRefreshLayout = null;
    target.tvReadNum = null;
    target.tvCusCount = null;
    target.tvCount = null;
  }
}
