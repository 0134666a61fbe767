/*
 * Finds the cover image, title and introduction views of an article row and stores them in the
 * fields of PageArticleAdapter.ViewHodler; unbind sets them back to null. The item view must
 * contain each bound id with the expected view type. A second unbind throws IllegalStateException.
 */
package com.valnofen.creativemarketing.recAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

/**
 * Binds the cover, title and introduction views of PageArticleAdapter.ViewHodler (item_page_article).
 */
public class PageArticleAdapter$ViewHodler_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by the first unbind. A null value means the bindings
   * are already cleared.
   */
  private PageArticleAdapter.ViewHodler target;

  @UiThread
  public PageArticleAdapter$ViewHodler_ViewBinding(PageArticleAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has another view type.
    target.ivThumbImg = Utils.findRequiredViewAsType(source, R.id.iv_thumbImg, "field 'ivThumbImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageArticleAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbImg = null;
    target.tvTitle = null;
    target.tvIntroduce = null;
  }
}
