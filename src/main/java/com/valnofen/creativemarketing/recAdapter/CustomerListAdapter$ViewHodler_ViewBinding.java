package com.valnofen.creativemarketing.recAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

/**
 * Binds the phone and time views of CustomerListAdapter.ViewHodler (item_customer_list).
 */
public class CustomerListAdapter$ViewHodler_ViewBinding implements Unbinder {
  private CustomerListAdapter.ViewHodler target;

  @UiThread
  public CustomerListAdapter$ViewHodler_ViewBinding(CustomerListAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has another view type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvCreateTime = null;
  }
}
