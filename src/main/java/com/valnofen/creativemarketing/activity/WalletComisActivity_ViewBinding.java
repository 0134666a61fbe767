/*
 * Binds WalletComisActivity's list and refresh layout to views in its layout through ButterKnife's
 * Utils. Unbind clears those fields again, so the activity must not use them after unbind.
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
 * Connects WalletComisActivity's fields to the views in its layout.
 */
public class WalletComisActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: it is non-null from construction until the first unbind.
   */
  private WalletComisActivity target;

  @UiThread
  public WalletComisActivity_ViewBinding(WalletComisActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletComisActivity_ViewBinding(WalletComisActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // the tree or the view has another type, so a layout change fails here rather than later.
    target.rvWalletComis = Utils.findRequiredViewAsType(source, R.id.rv_WalletComis, "field 'rvWalletComis'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletComisActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWalletComis = null;
    target.smartRefreshLayout = null;
  }
}
