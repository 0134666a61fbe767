/*
 * Copies the single cbType checkbox of a MaterialTypeAdapter.ViewHodler from its inflated row into
 * the holder and clears it on unbind, which may run only once. A row without cb_type, or with a
 * non-CheckBox under that id, makes the constructor throw.
 */
package com.valnofen.creativemarketing.recAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

public class MaterialTypeAdapter$ViewHodler_ViewBinding implements Unbinder {
  private MaterialTypeAdapter.ViewHodler target;

  @UiThread
  public MaterialTypeAdapter$ViewHodler_ViewBinding(MaterialTypeAdapter.ViewHodler target,
      View source) {
    this.target = target;

    target.cbType = Utils.findRequiredViewAsType(source, R.id.cb_type, "field 'cbType'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialTypeAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbType = null;
  }
}
