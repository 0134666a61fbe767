/*
 * Binds AddWorkFlowActivity to its layout. It stores the two text views that display values and
 * sends clicks from the add, minus and pay views to the activity's onViewClicked. unbind clears
 * the two fields and the three listeners, and it refuses to run twice.
 */
package com.valnofen.creativemarketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

/**
 * Connects AddWorkFlowActivity's fields and clicks to the views in its layout.
 */
public class AddWorkFlowActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private AddWorkFlowActivity target;

  /**
   * Held just to detach their listeners in unbind; the activity keeps no field for them.
   */
  private View tvAddView;
  private View tvMinusView;
  private View tvPayView;

  @UiThread
  public AddWorkFlowActivity_ViewBinding(AddWorkFlowActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWorkFlowActivity_ViewBinding(final AddWorkFlowActivity target, View source) {
    this.target = target;

    // Display-only views, typed as TextView; a missing id throws here.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvWorkMoney = Utils.findRequiredViewAsType(source, R.id.tv_workMoney, "field 'tvWorkMoney'", TextView.class);
    View view;
    // Add, minus and pay all share one handler, so onViewClicked receives the clicked view to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    // Debounced, so a fast double tap on a button triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minus, "method 'onViewClicked'");
    tvMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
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
    AddWorkFlowActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released first, so repeat calls fail at the check above.
    this.target = null;

    target.tvNum = null;
    target.tvWorkMoney = null;

    // Clearing the listeners stops the views from holding on to the activity after unbind.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvMinusView.setOnClickListener(null);
    tvMinusView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
