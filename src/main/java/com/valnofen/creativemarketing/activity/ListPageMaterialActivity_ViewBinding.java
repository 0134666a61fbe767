/*
 * Wires ListPageMaterialActivity's four view fields and its title click handler to views found
 * under a given root view, and undoes that wiring in unbind. Every lookup is required, so a layout
 * missing one of the ids fails here. The title view is kept so that its listener can be removed
 * later.
 */
package com.valnofen.creativemarketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListPageMaterialActivity_ViewBinding implements Unbinder {
  private ListPageMaterialActivity target;

  private View titleTvFunView;

  @UiThread
  public ListPageMaterialActivity_ViewBinding(ListPageMaterialActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListPageMaterialActivity_ViewBinding(final ListPageMaterialActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_tv_fun, "field 'titleTvFun' and method 'onViewClicked'");
    target.titleTvFun = Utils.castView(view, R.id.title_tv_fun, "field 'titleTvFun'", TextView.class);
    titleTvFunView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession and passes the others
    // on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_material, "field 'rvMaterial'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layoutMaterialType = Utils.findRequiredViewAsType(source, R.id.layout_material_type, "field 'layoutMaterialType'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPageMaterialActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvFun = null;
    target.rvMaterial = null;
    target.smartRefreshLayout = null;
    target.layoutMaterialType = null;

    // Clearing the listener drops its reference to the activity.
    titleTvFunView.setOnClickListener(null);
    titleTvFunView = null;
  }
}
