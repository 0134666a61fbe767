/*
 * Routes taps on the layout's add-content and add-url views to
 * AddNewArticleInfoActivity.onViewClicked, each through a debounced listener. No activity fields
 * are set, so the activity must tell the two taps apart by the view it receives.
 */
package com.valnofen.creativemarketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

/**
 * Connects AddNewArticleInfoActivity's clicks to the views in its layout.
 */
public class AddNewArticleInfoActivity_ViewBinding implements Unbinder {
  private AddNewArticleInfoActivity target;

  /**
   * Each clickable view is kept so that unbind can take its listener off again.
   */
  private View tvAddContentView;
  private View tvAddurlView;

  @UiThread
  public AddNewArticleInfoActivity_ViewBinding(AddNewArticleInfoActivity target) {
    // Binds against the window's decor view, which holds the layout only once the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewArticleInfoActivity_ViewBinding(final AddNewArticleInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_content, "method 'onViewClicked'");
    tvAddContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addurl, "method 'onViewClicked'");
    tvAddurlView = view;
    // Both listeners share DebouncingOnClickListener's static enabled gate. A tap on one view
    // therefore also blocks the other until the gate reopens.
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
    AddNewArticleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvAddContentView.setOnClickListener(null);
    tvAddContentView = null;
    tvAddurlView.setOnClickListener(null);
    tvAddurlView = null;
  }
}
