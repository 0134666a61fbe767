/*
 * Wires ViewHolderType1's tvType1 to the R.id.tv_type1 TextView in the item view, after the base
 * binding has set the shared menu fields, and clears it again on unbind.
 */
package com.valnofen.creativemarketing.recAdapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

public class ArticleContentAdapter$ViewHolderType1_ViewBinding extends ArticleContentAdapter$ViewHolder_ViewBinding {
  private ArticleContentAdapter.ViewHolderType1 target;

  @UiThread
  public ArticleContentAdapter$ViewHolderType1_ViewBinding(ArticleContentAdapter.ViewHolderType1 target,
      View source) {
    super(target, source);
    this.target = target;

    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleContentAdapter.ViewHolderType1 target = this.target;
    // Nulling target first makes a second unbind throw; tvType1 is cleared before super.unbind
    // clears the shared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType1 = null;

    super.unbind();
  }
}
