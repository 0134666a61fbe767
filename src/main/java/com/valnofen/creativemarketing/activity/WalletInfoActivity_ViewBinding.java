/*
 * Binds WalletInfoActivity. Four TextViews become fields and also take clicks, and three more
 * layouts take clicks only. Every listener forwards to the same target.onViewClicked, so that
 * method must tell the seven views apart by id. The View fields keep each clicked view so unbind
 * can detach its listener, and the target's TextView fields are nulled in the same call.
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
 * Connects WalletInfoActivity's fields and clicks to the views in its layout.
 */
public class WalletInfoActivity_ViewBinding implements Unbinder {
  private WalletInfoActivity target;

  /**
   * Kept only so unbind can reach the views again. They are separate from the target's fields
   * because three of these views have no field on the target.
   */
  private View tvAllMoneyView;
  private View tvSurplusMoneyView;
  private View tvWithMoneyView;
  private View tvSurplusMoney2View;
  private View layoutCustomerListView;
  private View layoutListWalletComisView;
  private View layoutAddWithDrawView;

  @UiThread
  public WalletInfoActivity_ViewBinding(WalletInfoActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws at the first missing id, after any earlier listeners in this constructor have already
   * been attached.
   */
  @UiThread
  public WalletInfoActivity_ViewBinding(final WalletInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView then castView: one lookup serves both the field and the click listener, and
    // the message names both uses so a failure points at either one.
    view = Utils.findRequiredView(source, R.id.tv_allMoney, "field 'tvAllMoney' and method 'onViewClicked'");
    target.tvAllMoney = Utils.castView(view, R.id.tv_allMoney, "field 'tvAllMoney'", TextView.class);
    tvAllMoneyView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run on the main thread, so a double tap on any bound view reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_surplusMoney, "field 'tvSurplusMoney' and method 'onViewClicked'");
    target.tvSurplusMoney = Utils.castView(view, R.id.tv_surplusMoney, "field 'tvSurplusMoney'", TextView.class);
    tvSurplusMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withMoney, "field 'tvWithMoney' and method 'onViewClicked'");
    target.tvWithMoney = Utils.castView(view, R.id.tv_withMoney, "field 'tvWithMoney'", TextView.class);
    tvWithMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_surplusMoney2, "field 'tvSurplusMoney2' and method 'onViewClicked'");
    target.tvSurplusMoney2 = Utils.castView(view, R.id.tv_surplusMoney2, "field 'tvSurplusMoney2'", TextView.class);
    tvSurplusMoney2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a click-only view: no field is assigned, only the listener and the View kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.layout_CustomerList, "method 'onViewClicked'");
    layoutCustomerListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ListWalletComis, "method 'onViewClicked'");
    layoutListWalletComisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_addWithDraw, "method 'onViewClicked'");
    layoutAddWithDrawView = view;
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
    WalletInfoActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind throws at the check above.
    this.target = null;

    // After this the activity's TextView fields are null, and code that runs after unbind must not
    // touch them.
    target.tvAllMoney = null;
    target.tvSurplusMoney = null;
    target.tvWithMoney = null;
    target.tvSurplusMoney2 = null;

    // Clearing the listeners stops the views from holding on to the activity after unbind.
    tvAllMoneyView.setOnClickListener(null);
    tvAllMoneyView = null;
    tvSurplusMoneyView.setOnClickListener(null);
    tvSurplusMoneyView = null;
    tvWithMoneyView.setOnClickListener(null);
    tvWithMoneyView = null;
    tvSurplusMoney2View.setOnClickListener(null);
    tvSurplusMoney2View = null;
    layoutCustomerListView.setOnClickListener(null);
    layoutCustomerListView = null;
    layoutListWalletComisView.setOnClickListener(null);
    layoutListWalletComisView = null;
    layoutAddWithDrawView.setOnClickListener(null);
    layoutAddWithDrawView = null;
  }
}
