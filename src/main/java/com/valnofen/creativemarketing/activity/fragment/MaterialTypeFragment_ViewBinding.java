/*
 * Binds MaterialTypeFragment's list and refresh layout as fields. It also binds two views that
 * have no field but forward clicks to onViewClicked. Unbind nulls the fields and detaches both
 * listeners.
 */
package com.valnofen.creativemarketing.activity.fragment;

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
 * Connects MaterialTypeFragment's fields and clicks to the views in its layout.
 */
public class MaterialTypeFragment_ViewBinding implements Unbinder {
  private MaterialTypeFragment target;

  /**
   * These two Views are held only here, since the fragment has no field for them, and unbind needs
   * them to remove the listeners.
   */
  private View tvCloseView;
  private View tvAddView;

  @UiThread
  public MaterialTypeFragment_ViewBinding(final MaterialTypeFragment target, View source) {
    this.target = target;

    target.rvMaterialType = Utils.findRequiredViewAsType(source, R.id.rv_MaterialType, "field 'rvMaterialType'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // This is a click-only lookup. A missing id still throws, with a message naming the method the
    // view was meant for.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView = view;
    // Both listeners call the same onViewClicked, so it must branch on the view id. The debouncing
    // base class drops a click that arrives before the previous click's re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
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
    MaterialTypeFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMaterialType = null;
    target.smartRefreshLayout = null;

    // Clearing the listeners stops the views from holding on to the fragment after unbind.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
