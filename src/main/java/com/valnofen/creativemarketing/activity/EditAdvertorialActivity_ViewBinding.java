/*
 * ButterKnife binder for EditAdvertorialActivity. The constructor finds the editor, the four tab
 * checkboxes, their four option groups, the hint and the save button, and assigns them to the
 * activity's fields. It routes taps on the save button and the select-all view to onViewClicked
 * through debouncing listeners. unbind nulls every field and detaches both listeners, and a second
 * call throws.
 */
package com.valnofen.creativemarketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

import jp.wasabeef.richeditor.RichEditor;

public class EditAdvertorialActivity_ViewBinding implements Unbinder {
  private EditAdvertorialActivity target;

  private View titleTvFunView;
  private View selectAllView;

  @UiThread
  public EditAdvertorialActivity_ViewBinding(EditAdvertorialActivity target) {
    // Searching from the decor view covers the whole window layout, title bar views included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAdvertorialActivity_ViewBinding(final EditAdvertorialActivity target, View source
  ) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout; the message names both the field and the
    // click method that needed it.
    view = Utils.findRequiredView(source, R.id.title_tv_fun, "field 'titleTvFun' and method 'onViewClicked'");
    target.titleTvFun = Utils.castView(view, R.id.title_tv_fun, "field 'titleTvFun'", TextView.class);
    titleTvFunView = view;
    // Debouncing keeps a quick double tap from running onViewClicked twice, which would call
    // finish twice after setResult.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws with this message if the
    // layout holds a different type under the id.
    target.richEdditor = Utils.findRequiredViewAsType(source, R.id.richEdditor, "field 'richEdditor'", RichEditor.class);
    target.checkBoxStyle = Utils.findRequiredViewAsType(source, R.id.checkBoxStyle, "field 'checkBoxStyle'", CheckBox.class);
    target.checkBoxSize = Utils.findRequiredViewAsType(source, R.id.checkBoxSize, "field 'checkBoxSize'", CheckBox.class);
    target.checkBoxAligning = Utils.findRequiredViewAsType(source, R.id.checkBoxAligning, "field 'checkBoxAligning'", CheckBox.class);
    target.checkBoxColor = Utils.findRequiredViewAsType(source, R.id.checkBoxColor, "field 'checkBoxColor'", CheckBox.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tabStyle = Utils.findRequiredViewAsType(source, R.id.tab_style, "field 'tabStyle'", RadioGroup.class);
    target.tabSize = Utils.findRequiredViewAsType(source, R.id.tab_size, "field 'tabSize'", RadioGroup.class);
    target.tabAligning = Utils.findRequiredViewAsType(source, R.id.tab_aligning, "field 'tabAligning'", RadioGroup.class);
    target.tabColor = Utils.findRequiredViewAsType(source, R.id.tab_color, "field 'tabColor'", RadioGroup.class);
    // tv_select_all is bound only for its click; no activity field holds it, so the view is kept
    // locally for unbind.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAdvertorialActivity target = this.target;
    // The nulled target marks an already-cleared binding, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity; afterwards any use of them in
    // the activity would see null.
    target.titleTvFun = null;
    target.richEdditor = null;
    target.checkBoxStyle = null;
    target.checkBoxSize = null;
    target.checkBoxAligning = null;
    target.checkBoxColor = null;
    target.tvHint = null;
    target.tabStyle = null;
    target.tabSize = null;
    target.tabAligning = null;
    target.tabColor = null;

    // Removing the click listeners breaks the path from these views back to the activity through
    // the anonymous listeners.
    titleTvFunView.setOnClickListener(null);
    titleTvFunView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
