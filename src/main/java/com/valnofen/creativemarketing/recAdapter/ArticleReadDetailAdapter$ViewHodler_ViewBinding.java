/*
 * Copies the six row views of an ArticleReadDetailAdapter.ViewHodler out of its inflated item
 * layout into the holder's fields, and clears them again later. ButterKnife.bind in the holder's
 * constructor reaches this class, so the fields are filled before any bind code reads them, and
 * unbind may run only once.
 */
package com.valnofen.creativemarketing.recAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

public class ArticleReadDetailAdapter$ViewHodler_ViewBinding implements Unbinder {
  private ArticleReadDetailAdapter.ViewHodler target;

  @UiThread
  public ArticleReadDetailAdapter$ViewHodler_ViewBinding(ArticleReadDetailAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given widget class. If an id is
    // absent or has another type, it throws and names the quoted field in the message, so the row
    // layout must define all six ids.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvReadNums = Utils.findRequiredViewAsType(source, R.id.tv_readNums, "field 'tvReadNums'", TextView.class);
    target.tvReadTimes = Utils.findRequiredViewAsType(source, R.id.tv_readTimes, "field 'tvReadTimes'", TextView.class);
    target.cbIsConvert = Utils.findRequiredViewAsType(source, R.id.cb_isConvert, "field 'cbIsConvert'", CheckBox.class);
    target.layoutIsConvert = Utils.findRequiredViewAsType(source, R.id.layout_isConvert, "field 'layoutIsConvert'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleReadDetailAdapter.ViewHodler target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvNickName = null;
    target.tvReadNums = null;
    target.tvReadTimes = null;
    target.cbIsConvert = null;
    target.layoutIsConvert = null;
  }
}
