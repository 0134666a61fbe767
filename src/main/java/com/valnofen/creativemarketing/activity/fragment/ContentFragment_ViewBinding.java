/*
 * Binds ContentFragment. Two title TextViews become fields and take clicks, and a list and a
 * refresh layout become plain fields. Both clicks forward to one onViewClicked, which must tell
 * them apart by id. Unbind nulls all four fields and detaches both listeners through the two Views
 * it saved for that purpose.
 */
package com.valnofen.creativemarketing.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects ContentFragment's fields and clicks to the views in its layout.
 */
public class ContentFragment_ViewBinding implements Unbinder {
  private ContentFragment target;

  /**
   * Saved only for unbind, which still needs these views after the target's fields are gone.
   */
  private View titleTvFunView;
  private View tvAddContentView;

  @UiThread
  public ContentFragment_ViewBinding(final ContentFragment target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the listener, and a missing id throws with a message
    // naming both uses.
    view = Utils.findRequiredView(source, R.id.title_tv_fun, "field 'titleTvFun' and method 'onViewClicked'");
    target.titleTvFun = Utils.castView(view, R.id.title_tv_fun, "field 'titleTvFun'", TextView.class);
    titleTvFunView = view;
    // ButterKnife's debouncing drops a click that arrives before the previous click's re-enable
    // has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_content, "field 'tvAddContent' and method 'onViewClicked'");
    target.tvAddContent = Utils.castView(view, R.id.tv_add_content, "field 'tvAddContent'", TextView.class);
    tvAddContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plain field lookups come after the clickable ones. A missing id anywhere throws an
    // IllegalStateException naming the field.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvFun = null;
    target.tvAddContent = null;
    target.rvContent = null;
    target.smartRefreshLayout = null;

    // Clearing the listeners stops the views from holding on to the fragment after unbind.
    titleTvFunView.setOnClickListener(null);
    titleTvFunView = null;
    tvAddContentView.setOnClickListener(null);
    tvAddContentView = null;
  }
}
