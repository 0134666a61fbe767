/*
 * Binds MoreFragment. Two title TextViews become fields and take clicks, and a progress bar, a
 * WebView and a refresh layout become plain fields. Both clicks go to the one onViewClicked, which
 * must branch on the view id. Unbind nulls all five fields and detaches both listeners.
 */
package com.valnofen.creativemarketing.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects MoreFragment's fields and clicks to the views in its layout.
 */
public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  /**
   * Kept so unbind can remove the listeners after the target's own fields have been nulled.
   */
  private View titleTvLeftView;
  private View titleTvFunView;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and the listener. A missing id, or a view that is not a
    // TextView, throws an IllegalStateException naming both uses.
    view = Utils.findRequiredView(source, R.id.title_tv_left, "field 'titleTvLeft' and method 'onViewClicked'");
    target.titleTvLeft = Utils.castView(view, R.id.title_tv_left, "field 'titleTvLeft'", TextView.class);
    titleTvLeftView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // runs on the main thread, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_fun, "field 'titleTvFun' and method 'onViewClicked'");
    target.titleTvFun = Utils.castView(view, R.id.title_tv_fun, "field 'titleTvFun'", TextView.class);
    titleTvFunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webViewMore = Utils.findRequiredViewAsType(source, R.id.webView_more, "field 'webViewMore'", WebView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvLeft = null;
    target.titleTvFun = null;
    target.progressBar = null;
    // Only the reference is dropped; the WebView is not stopped or destroyed here.
    target.webViewMore = null;
    target.smartRefreshLayout = null;

    // Clearing the listeners stops the views from holding on to the fragment after unbind.
    titleTvLeftView.setOnClickListener(null);
    titleTvLeftView = null;
    titleTvFunView.setOnClickListener(null);
    titleTvFunView = null;
  }
}
