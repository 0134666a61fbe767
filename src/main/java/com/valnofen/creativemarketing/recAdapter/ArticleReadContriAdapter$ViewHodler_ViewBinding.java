/*
 * Finds the three rank, nickname and count text views inside an item view and stores them in the
 * fields of an ArticleReadContriAdapter.ViewHodler; unbind sets those fields back to null. The
 * constructor needs an item view that holds every bound id. A binding can be unbound only once.
 */
package com.valnofen.creativemarketing.recAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

/**
 * Binds the three TextView fields of ArticleReadContriAdapter.ViewHodler (item_article_read_contri).
 */
public class ArticleReadContriAdapter$ViewHodler_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by the first unbind, so a null value means the bindings
   * are already cleared.
   */
  private ArticleReadContriAdapter.ViewHodler target;

  @UiThread
  public ArticleReadContriAdapter$ViewHodler_ViewBinding(ArticleReadContriAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has another view type.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvContriNum = Utils.findRequiredViewAsType(source, R.id.tv_contriNum, "field 'tvContriNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleReadContriAdapter.ViewHodler target = this.target;
    // A second unbind reaches this check with a null target and throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvNickName = null;
    target.tvContriNum = null;
  }
}
