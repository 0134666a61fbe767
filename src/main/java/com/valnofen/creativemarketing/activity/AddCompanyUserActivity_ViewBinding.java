/*
 * Wires AddCompanyUserActivity to its layout. The constructor looks up the phone and name
 * EditTexts and stores them in the activity's fields, then sends debounced taps on the add view to
 * onViewClicked. unbind undoes all of it, and it can run only once.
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
 * Connects AddCompanyUserActivity's fields and clicks to the views in its layout.
 */
public class AddCompanyUserActivity_ViewBinding implements Unbinder {
  private AddCompanyUserActivity target;

  private View tvAddView;

  @UiThread
  public AddCompanyUserActivity_ViewBinding(AddCompanyUserActivity target) {
    // The decor view is the whole window, so this form finds the views only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompanyUserActivity_ViewBinding(final AddCompanyUserActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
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
    AddCompanyUserActivity target = this.target;
    // A second call finds target already null and throws. That holds because the field is cleared
    // on the very next line, before any other cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etName = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
