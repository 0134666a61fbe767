/*
 * Finds the search box, tab strip and pager for ArticleReadDetailActivity and stores them in its
 * fields. No clicks are bound, so there are no listeners to clear and unbind only nulls the three
 * fields.
 */
package com.valnofen.creativemarketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Connects ArticleReadDetailActivity's fields to the views in its layout.
 */
public class ArticleReadDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which makes a second call throw.
   */
  private ArticleReadDetailActivity target;

  @UiThread
  public ArticleReadDetailActivity_ViewBinding(ArticleReadDetailActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleReadDetailActivity_ViewBinding(ArticleReadDetailActivity target, View source) {
    this.target = target;

    // This is the support-library SearchView, so the layout must use that class or the cast
    // throws.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleReadDetailActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled.
    this.target = null;

    target.searchView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
