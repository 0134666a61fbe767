/*
 * Binds DataAnalysisFragment's three count TextViews, list and refresh layout to views found under
 * the root the fragment supplies. Nothing here takes clicks.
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
 * Connects DataAnalysisFragment's fields to the views in its layout.
 */
public class DataAnalysisFragment_ViewBinding implements Unbinder {
  private DataAnalysisFragment target;

  @UiThread
  public DataAnalysisFragment_ViewBinding(DataAnalysisFragment target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field if the id is missing
    // or the view is not of the given type, so all five views must exist in the layout.
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_readNum, "field 'tvReadNum'", TextView.class);
    target.tvReachNum = Utils.findRequiredViewAsType(source, R.id.tv_reachNum, "field 'tvReachNum'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvAnalysis = Utils.findRequiredViewAsType(source, R.id.rv_analysis, "field 'rvAnalysis'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataAnalysisFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat unbind throw at the check. After this call the
    // fragment's five fields are null and must not be used.
    this.target = null;

    target.tvReadNum = null;
    target.tvReachNum = null;
    target.tvCount = null;
    target.rvAnalysis = null;
    target.smartRefreshLayout = null;
  }
}
