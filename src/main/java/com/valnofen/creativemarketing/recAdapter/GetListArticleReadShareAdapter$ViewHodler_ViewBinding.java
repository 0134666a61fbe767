/*
 * Finds the four text views of a share-list row (rank, nickname, read count and read time) and
 * stores them in the fields of GetListArticleReadShareAdapter.ViewHodler. unbind sets them all
 * back to null. The item view must contain every bound id. A second unbind throws
 * IllegalStateException.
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
 * Binds the four TextView fields of GetListArticleReadShareAdapter.ViewHodler (item_article_read_share).
 */
public class GetListArticleReadShareAdapter$ViewHodler_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by the first unbind. A null value marks the binding as
   * cleared, and the check in unbind relies on it.
   */
  private GetListArticleReadShareAdapter.ViewHodler target;

  @UiThread
  public GetListArticleReadShareAdapter$ViewHodler_ViewBinding(GetListArticleReadShareAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has another view type.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvReadNums = Utils.findRequiredViewAsType(source, R.id.tv_readNums, "field 'tvReadNums'", TextView.class);
    target.tvReadTimes = Utils.findRequiredViewAsType(source, R.id.tv_readTimes, "field 'tvReadTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetListArticleReadShareAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied into a local first, so the field can be cleared before the holder's
    // views are set to null.
    this.target = null;

    target.tvNum = null;
    target.tvNickName = null;
    target.tvReadNums = null;
    target.tvReadTimes = null;
  }
}
