/*
 * Wires ViewHolderType3's ivType3 to the R.id.iv_type3 ImageView in the item view, after the base
 * binding has set the shared menu fields, and clears it again on unbind.
 */
package com.valnofen.creativemarketing.recAdapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

public class ArticleContentAdapter$ViewHolderType3_ViewBinding extends ArticleContentAdapter$ViewHolder_ViewBinding {
  private ArticleContentAdapter.ViewHolderType3 target;

  @UiThread
  public ArticleContentAdapter$ViewHolderType3_ViewBinding(ArticleContentAdapter.ViewHolderType3 target,
      View source) {
    super(target, source);
    this.target = target;

    target.ivType3 = Utils.findRequiredViewAsType(source, R.id.iv_type3, "field 'ivType3'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArticleContentAdapter.ViewHolderType3 target = this.target;
    // Nulling target first makes a second unbind throw; ivType3 is cleared before super.unbind
    // clears the shared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType3 = null;

    super.unbind();
  }
}
