/*
 * Wires ViewHolderType2's tvType2 to the R.id.tv_type2 TextView in the item view, after the base
 * binding has set the shared menu fields, and clears it again on unbind.
 */
package com.valnofen.creativemarketing.recAdapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

public class ArticleContentAdapter$ViewHolderType2_ViewBinding extends ArticleContentAdapter$ViewHolder_ViewBinding {
  private ArticleContentAdapter.ViewHolderType2 target;

  @UiThread
  public ArticleContentAdapter$ViewHolderType2_ViewBinding(ArticleContentAdapter.ViewHolderType2 target,
      View source) {
    super(target, source);
    this.target = target;

    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleContentAdapter.ViewHolderType2 target = this.target;
    // Nulling target first makes a second unbind throw; tvType2 is cleared before super.unbind
    // clears the shared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType2 = null;

    super.unbind();
  }
}
