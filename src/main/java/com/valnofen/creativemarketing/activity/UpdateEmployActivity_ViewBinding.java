/*
 * Puts the name and phone EditTexts into UpdateEmployActivity's fields and sends debounced taps on
 * the modify view to onViewClicked with that view. unbind nulls the fields, takes the listener off
 * and throws if it is called again.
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
 * Connects UpdateEmployActivity's fields and clicks to the views in its layout.
 */
public class UpdateEmployActivity_ViewBinding implements Unbinder {
  private UpdateEmployActivity target;

  private View tvModifyView;

  @UiThread
  public UpdateEmployActivity_ViewBinding(UpdateEmployActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateEmployActivity_ViewBinding(final UpdateEmployActivity target, View source) {
    this.target = target;

    // Either lookup throws when its id is missing or the view is not an EditText, so the
    // activity's layout must contain both.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onViewClicked'");
    tvModifyView = view;
    // The anonymous listener captures target. unbind removes it so the view stops referencing the
    // activity.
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
    UpdateEmployActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;

    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
  }
}
