/*
 * Wires ViewHolderType4's ivType4 to the R.id.iv_type4 ImageView in the item view, after the base
 * binding has set the shared menu fields, and clears it again on unbind.
 */
package com.valnofen.creativemarketing.recAdapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

public class ArticleContentAdapter$ViewHolderType4_ViewBinding extends ArticleContentAdapter$ViewHolder_ViewBinding {
  private ArticleContentAdapter.ViewHolderType4 target;

  @UiThread
  public ArticleContentAdapter$ViewHolderType4_ViewBinding(ArticleContentAdapter.ViewHolderType4 target,
      View source) {
    super(target, source);
    this.target = target;

    target.ivType4 = Utils.findRequiredViewAsType(source, R.id.iv_type4, "field 'ivType4'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArticleContentAdapter.ViewHolderType4 target = this.target;
    // Nulling target first makes a second unbind throw; ivType4 is cleared before super.unbind
    // clears the shared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType4 = null;

    super.unbind();
  }
}
