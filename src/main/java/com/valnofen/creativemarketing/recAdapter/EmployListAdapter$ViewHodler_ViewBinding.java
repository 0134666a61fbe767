package com.valnofen.creativemarketing.recAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

/**
 * Binds the name and phone views of EmployListAdapter.ViewHodler (item_employ_list); the add row has no binding.
 */
public class EmployListAdapter$ViewHodler_ViewBinding implements Unbinder {
  private EmployListAdapter.ViewHodler target;

  @UiThread
  public EmployListAdapter$ViewHodler_ViewBinding(EmployListAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has another view type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployListAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
  }
}
