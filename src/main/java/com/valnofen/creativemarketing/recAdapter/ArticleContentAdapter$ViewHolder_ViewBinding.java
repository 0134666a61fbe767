/*
 * Looks up the menu bar and its six buttons in an ArticleContentAdapter row by id and stores them
 * in the ViewHolder fields; unbind sets them all back to null. The per-type bindings extend this
 * class and add their own field.
 */
package com.valnofen.creativemarketing.recAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

public class ArticleContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticleContentAdapter.ViewHolder target;

  @UiThread
  public ArticleContentAdapter$ViewHolder_ViewBinding(ArticleContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type. Every row layout must therefore contain all seven views.
    target.layoutArticleContentTab = Utils.findRequiredViewAsType(source, R.id.layout_article_content_tab, "field 'layoutArticleContentTab'", LinearLayout.class);
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'contentTitle'", ImageView.class);
    target.contentContent = Utils.findRequiredViewAsType(source, R.id.content_content, "field 'contentContent'", ImageView.class);
    target.contentImg = Utils.findRequiredViewAsType(source, R.id.content_img, "field 'contentImg'", ImageView.class);
    target.contentVideo = Utils.findRequiredViewAsType(source, R.id.content_video, "field 'contentVideo'", ImageView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", ImageView.class);
    target.contentDelete = Utils.findRequiredViewAsType(source, R.id.content_delete, "field 'contentDelete'", ImageView.class);
  }

  /**
   * Subclass unbinds must end by calling this, so that the shared fields are cleared too; a second
   * call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArticleContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutArticleContentTab = null;
    target.contentTitle = null;
    target.contentContent = null;
    target.contentImg = null;
    target.contentVideo = null;
    target.contentEdit = null;
    target.contentDelete = null;
  }
}
