/*
 * ButterKnife binder for ArticleConfigActivity. The constructor finds the save button and the two
 * inputs in the activity's view tree and assigns them to the activity's fields. It routes taps on
 * the save button and the help link to onViewClicked through debouncing listeners. unbind clears
 * the fields and listeners and may run only once.
 */
package com.valnofen.creativemarketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

public class ArticleConfigActivity_ViewBinding implements Unbinder {
  private ArticleConfigActivity target;

  private View titleTvFunView;
  private View tvHelpView;

  @UiThread
  public ArticleConfigActivity_ViewBinding(ArticleConfigActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleConfigActivity_ViewBinding(final ArticleConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.title_tv_fun, "field 'titleTvFun' and method 'onViewClicked'");
    target.titleTvFun = Utils.castView(view, R.id.title_tv_fun, "field 'titleTvFun'", TextView.class);
    titleTvFunView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so one tap doesn't send the save
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReadNums = Utils.findRequiredViewAsType(source, R.id.et_readNums, "field 'etReadNums'", TextView.class);
    target.etReadTimes = Utils.findRequiredViewAsType(source, R.id.et_readTimes, "field 'etReadTimes'", TextView.class);
    // tv_help has no field in the activity; the view is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    tvHelpView = view;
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
    ArticleConfigActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvFun = null;
    target.etReadNums = null;
    target.etReadTimes = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listeners.
    titleTvFunView.setOnClickListener(null);
    titleTvFunView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
  }
}
