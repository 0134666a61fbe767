/*
 * Stores the customer list and its refresh container in GetListCustomerListActivity's fields. No
 * click listeners are set, so unbind only nulls these two fields, and it throws if called twice.
 */
package com.valnofen.creativemarketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects GetListCustomerListActivity's fields to the views in its layout.
 */
public class GetListCustomerListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private GetListCustomerListActivity target;

  @UiThread
  public GetListCustomerListActivity_ViewBinding(GetListCustomerListActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetListCustomerListActivity_ViewBinding(GetListCustomerListActivity target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view isn't a RecyclerView.
    target.rvCustomerList = Utils.findRequiredViewAsType(source, R.id.rv_CustomerList, "field 'rvCustomerList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetListCustomerListActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check.
    this.target = null;

    target.rvCustomerList = null;
    target.smartRefreshLayout = null;
  }
}
