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

  private View view2131231093;
  private View view2131231126;
  private View view2131231135;
  private View view2131231127;
  private View layoutCustomerListView;
  private View layoutListWalletComisView;
  private View layoutAddWithDrawView;

  @UiThread
  public WalletInfoActivity_ViewBinding(WalletInfoActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletInfoActivity_ViewBinding(final WalletInfoActivity target, View source) {
    this.target = target;

    View view;
    // 2131231093 is R.id.tv_allMoney, pinned to that value in res/values/public.xml.
    view = Utils.findRequiredView(source, 2131231093, "field 'tvAllMoney' and method 'onViewClicked'");
    target.tvAllMoney = Utils.castView(view, 2131231093, "field 'tvAllMoney'", TextView.class);
    view2131231093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // 2131231126 is R.id.tv_surplusMoney, pinned to that value in res/values/public.xml.
    view = Utils.findRequiredView(source, 2131231126, "field 'tvSurplusMoney' and method 'onViewClicked'");
    target.tvSurplusMoney = Utils.castView(view, 2131231126, "field 'tvSurplusMoney'", TextView.class);
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // 2131231135 is R.id.tv_withMoney, pinned to that value in res/values/public.xml.
    view = Utils.findRequiredView(source, 2131231135, "field 'tvWithMoney' and method 'onViewClicked'");
    target.tvWithMoney = Utils.castView(view, 2131231135, "field 'tvWithMoney'", TextView.class);
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // 2131231127 is R.id.tv_surplusMoney2, pinned to that value in res/values/public.xml.
    view = Utils.findRequiredView(source, 2131231127, "field 'tvSurplusMoney2' and method 'onViewClicked'");
    target.tvSurplusMoney2 = Utils.castView(view, 2131231127, "field 'tvSurplusMoney2'", TextView.class);
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    this.target = null;

    target.tvAllMoney = null;
    target.tvSurplusMoney = null;
    target.tvWithMoney = null;
    target.tvSurplusMoney2 = null;

    // Clearing the listeners stops the views from holding on to the activity after unbind.
    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    layoutCustomerListView.setOnClickListener(null);
    layoutCustomerListView = null;
    layoutListWalletComisView.setOnClickListener(null);
    layoutListWalletComisView = null;
    layoutAddWithDrawView.setOnClickListener(null);
    layoutAddWithDrawView = null;
  }
}
