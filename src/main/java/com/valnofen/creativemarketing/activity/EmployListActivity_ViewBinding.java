/*
 * Binds EmployListActivity to its layout. It stores the refresh layout and the list, and it routes
 * clicks from the add-workflow and help views to onViewClicked. unbind clears the two fields and
 * the two listeners once, and a repeat call throws.
 */
package com.valnofen.creativemarketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects EmployListActivity's fields and clicks to the views in its layout.
 */
public class EmployListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind.
   */
  private EmployListActivity target;

  /**
   * Click-only views, kept so unbind can remove the listeners that reference the activity.
   */
  private View tvAddWorkFlowView;
  private View tvHelpView;

  @UiThread
  public EmployListActivity_ViewBinding(EmployListActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployListActivity_ViewBinding(final EmployListActivity target, View source) {
    this.target = target;

    // The list and its refresh container are stored only; they take no clicks here.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvEmploy = Utils.findRequiredViewAsType(source, R.id.rv_employ, "field 'rvEmploy'", RecyclerView.class);
    View view;
    // The message names only the method, since there is no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_addWorkFlow, "method 'onViewClicked'");
    tvAddWorkFlowView = view;
    // Debounced: a repeat tap before this click is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler as the view above; the activity gets the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployListActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above catches any later call.
    this.target = null;

    // The activity's fields now release the list and the refresh layout.
    target.smartRefreshLayout = null;
    target.rvEmploy = null;

    // Clearing the listeners stops the views from holding on to the activity after unbind.
    tvAddWorkFlowView.setOnClickListener(null);
    tvAddWorkFlowView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
  }
}
