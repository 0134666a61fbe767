/*
 * Connects four layouts in MineFragment's view to its onViewClicked through debouncing click
 * listeners, and sets no field on the fragment. The four Views are kept here because unbind needs
 * them to remove the listeners. After unbind they are null and the binding cannot be used again.
 */
package com.valnofen.creativemarketing.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

/**
 * Connects MineFragment's clicks to the views in its layout.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Nothing else holds these references for unbind, since the fragment itself has no fields for
   * them.
   */
  private View layoutAddMemberView;
  private View layoutWalletInfoView;
  private View layoutHelpView;
  private View layoutSettingView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: if the id is not under source, it throws an IllegalStateException
    // whose message names onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_add_member, "method 'onViewClicked'");
    layoutAddMemberView = view;
    // Every listener forwards to the same method, so onViewClicked must switch on the clicked
    // view's id. A click arriving before the previous click's re-enable has run is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wallet_info, "method 'onViewClicked'");
    layoutWalletInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'onViewClicked'");
    layoutHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onViewClicked'");
    layoutSettingView = view;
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
    MineFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any repeat call throws at the check above.
    this.target = null;

    // Clearing the listeners stops the views from holding on to the fragment after unbind.
    layoutAddMemberView.setOnClickListener(null);
    layoutAddMemberView = null;
    layoutWalletInfoView.setOnClickListener(null);
    layoutWalletInfoView = null;
    layoutHelpView.setOnClickListener(null);
    layoutHelpView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
  }
}
