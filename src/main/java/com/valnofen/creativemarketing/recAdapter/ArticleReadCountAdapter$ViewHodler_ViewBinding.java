/*
 * Finds the four TextViews of an ArticleReadCountAdapter row by id and stores them in ViewHodler;
 * unbind clears them and throws if called twice. tvTitle is read from R.id.et_title, so the row
 * layout must contain a TextView with that id.
 */
package com.valnofen.creativemarketing.recAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

public class ArticleReadCountAdapter$ViewHodler_ViewBinding implements Unbinder {
  private ArticleReadCountAdapter.ViewHodler target;

  @UiThread
  public ArticleReadCountAdapter$ViewHodler_ViewBinding(ArticleReadCountAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the view is absent or is not a TextView, so a
    // layout lacking any of the four fails when the holder is created.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_No, "field 'tvNo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'tvTitle'", TextView.class);
    target.tvReachNum = Utils.findRequiredViewAsType(source, R.id.tv_reachNum, "field 'tvReachNum'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_readNum, "field 'tvReadNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleReadCountAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvTitle = null;
    target.tvReachNum = null;
    target.tvReadNum = null;
  }
}
