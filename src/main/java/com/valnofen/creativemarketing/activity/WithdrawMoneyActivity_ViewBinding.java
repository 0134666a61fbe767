/*
 * Binds WithdrawMoneyActivity to its layout. The amount EditText goes into etNum, and taps on the
 * withdrawAll and enter views both go, debounced, to the one onViewClicked, which gets the tapped
 * view to tell them apart. unbind undoes this once; a second call throws.
 */
package com.valnofen.creativemarketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

/**
 * Connects WithdrawMoneyActivity's fields and clicks to the views in its layout.
 */
public class WithdrawMoneyActivity_ViewBinding implements Unbinder {
  private WithdrawMoneyActivity target;

  private View tvWithdrawAllView;
  private View tvEnterView;

  @UiThread
  public WithdrawMoneyActivity_ViewBinding(WithdrawMoneyActivity target) {
    // Searches the whole window from its decor view, so this must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawMoneyActivity_ViewBinding(final WithdrawMoneyActivity target, View source) {
    this.target = target;

    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_withdrawAll, "method 'onViewClicked'");
    tvWithdrawAllView = view;
    // The listener holds the activity through the captured final parameter, which is why unbind
    // must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onViewClicked'");
    tvEnterView = view;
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
    WithdrawMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field lets the activity drop its reference to the view after unbind.
    target.etNum = null;

    tvWithdrawAllView.setOnClickListener(null);
    tvWithdrawAllView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
