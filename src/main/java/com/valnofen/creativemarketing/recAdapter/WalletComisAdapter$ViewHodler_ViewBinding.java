/*
 * Fills the four text views of a WalletComisAdapter.ViewHodler from its inflated row by id and
 * clears them again on unbind. Each lookup throws, naming the field, if an id is missing or its
 * view is not a TextView, so the row layout must define all four. A second unbind call throws
 * IllegalStateException because target is already null.
 */
package com.valnofen.creativemarketing.recAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

public class WalletComisAdapter$ViewHodler_ViewBinding implements Unbinder {
  private WalletComisAdapter.ViewHodler target;

  @UiThread
  public WalletComisAdapter$ViewHodler_ViewBinding(WalletComisAdapter.ViewHodler target,
      View source) {
    this.target = target;

    target.tvComisMoney = Utils.findRequiredViewAsType(source, R.id.tv_comisMoney, "field 'tvComisMoney'", TextView.class);
    target.tvComisType = Utils.findRequiredViewAsType(source, R.id.tv_comisType, "field 'tvComisType'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletComisAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComisMoney = null;
    target.tvComisType = null;
    target.tvSource = null;
    target.tvCreateTime = null;
  }
}
