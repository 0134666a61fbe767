/*
 * Looks up this activity's views by id under a root view and stores the typed ones in the
 * activity's fields. Clicks from seven views all go to the single onViewClicked, which gets the
 * clicked view and must tell them apart itself. unbind reverses both steps, and it can run only
 * once per instance.
 */
package com.valnofen.creativemarketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

/**
 * Connects AddArticleContentActivity's fields and clicks to the views in its layout.
 */
public class AddArticleContentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private AddArticleContentActivity target;

  /**
   * Kept only so unbind can remove their listeners; four of these views have no field on the
   * activity at all.
   */
  private View titleTvFunView;
  private View titleTvFun2View;
  private View tvAddTitleView;
  private View tvAddContentView;
  private View tvAddImgView;
  private View tvAddVidioView;
  private View tvHelpView;

  @UiThread
  public AddArticleContentActivity_ViewBinding(AddArticleContentActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddArticleContentActivity_ViewBinding(final AddArticleContentActivity target, View source) {
    this.target = target;

    // Finds and casts in one step, for a view that is only stored and takes no click.
    target.rvAddArticleContenr = Utils.findRequiredViewAsType(source, R.id.rv_addArticleContenr, "field 'rvAddArticleContenr'", RecyclerView.class);
    View view;
    // The quoted text goes into the exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_tv_fun, "field 'titleTvFun' and method 'onViewClicked'");
    // The view is fetched once and then checked for TextView, so the field and the listener share
    // one lookup.
    target.titleTvFun = Utils.castView(view, R.id.title_tv_fun, "field 'titleTvFun'", TextView.class);
    titleTvFunView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_fun2, "field 'titleTvFun2' and method 'onViewClicked'");
    target.titleTvFun2 = Utils.castView(view, R.id.title_tv_fun2, "field 'titleTvFun2'", TextView.class);
    titleTvFun2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click only; the activity holds no reference to this view.
    view = Utils.findRequiredView(source, R.id.tv_add_title, "method 'onViewClicked'");
    tvAddTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_content, "method 'onViewClicked'");
    tvAddContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_img, "method 'onViewClicked'");
    tvAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_vidio, "method 'onViewClicked'");
    tvAddVidioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    AddArticleContentActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even a partly failing unbind can't be repeated.
    this.target = null;

    // The activity's fields no longer point at views of a layout that is being torn down.
    target.rvAddArticleContenr = null;
    target.titleTvFun = null;
    target.titleTvFun2 = null;

    // Clearing the listeners stops the views from holding on to the activity after unbind.
    titleTvFunView.setOnClickListener(null);
    titleTvFunView = null;
    titleTvFun2View.setOnClickListener(null);
    titleTvFun2View = null;
    tvAddTitleView.setOnClickListener(null);
    tvAddTitleView = null;
    tvAddContentView.setOnClickListener(null);
    tvAddContentView = null;
    tvAddImgView.setOnClickListener(null);
    tvAddImgView = null;
    tvAddVidioView.setOnClickListener(null);
    tvAddVidioView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
  }
}
