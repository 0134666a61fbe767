/*
 * Binds LoginActivity to its layout. The phone and code inputs and the get-code view go into
 * fields, and the get-code and login views send clicks to onViewClicked. unbind clears all three
 * fields and both listeners, and it throws if called twice.
 */
package com.valnofen.creativemarketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

/**
 * Connects LoginActivity's fields and clicks to the views in its layout.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on it.
   */
  private LoginActivity target;

  /**
   * Held so unbind can remove listeners; the login view has no activity field.
   */
  private View tvGetcodeView;
  private View tvLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Input fields are stored only, with no click.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // The get-code view is both stored and clickable, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    // Debounced, so a double tap on get-code calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click only; the activity never holds this view.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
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
    LoginActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released first; a repeat unbind then throws.
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    // Nulled along with the inputs; its listener is removed below.
    target.tvGetcode = null;

    // Clearing the listeners stops the views from holding on to the activity after unbind.
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
