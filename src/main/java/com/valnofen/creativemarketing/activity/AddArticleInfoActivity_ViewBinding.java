/*
 * Wires AddArticleInfoActivity to its layout. Its text inputs, checkbox, thumbnail and url row go
 * into typed fields, and five views send their clicks to onViewClicked. Lookups run in a fixed
 * order and throw on a missing id or a wrong view type, so a broken layout fails at bind time
 * instead of at first use. unbind nulls the fields and removes every listener it set, and a second
 * call throws.
 */
package com.valnofen.creativemarketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;

/**
 * Connects AddArticleInfoActivity's fields and clicks to the views in its layout.
 */
public class AddArticleInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to reach the activity's fields.
   */
  private AddArticleInfoActivity target;

  /**
   * Only clickable views are kept here; the input-only views need no listener cleanup.
   */
  private View titleTvFunView;
  private View ivThumbImgView;
  private View tvEditContentView;
  private View tvPasteView;
  private View tvHelpView;

  @UiThread
  public AddArticleInfoActivity_ViewBinding(AddArticleInfoActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddArticleInfoActivity_ViewBinding(final AddArticleInfoActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, because this view serves as both.
    view = Utils.findRequiredView(source, R.id.title_tv_fun, "field 'titleTvFun' and method 'onViewClicked'");
    target.titleTvFun = Utils.castView(view, R.id.title_tv_fun, "field 'titleTvFun'", TextView.class);
    titleTvFunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain input field with no click, so it is found and typed in one call.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_thumbImg, "field 'ivThumbImg' and method 'onViewClicked'");
    // An image that is both stored and clickable, so it gets a field and a listener.
    target.ivThumbImg = Utils.castView(view, R.id.iv_thumbImg, "field 'ivThumbImg'", ImageView.class);
    ivThumbImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    // Stored as CheckBox; a different widget under this id makes the cast throw.
    target.cbIsShare = Utils.findRequiredViewAsType(source, R.id.cb_isShare, "field 'cbIsShare'", CheckBox.class);
    target.etArticleUrl = Utils.findRequiredViewAsType(source, R.id.et_articleUrl, "field 'etArticleUrl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_content, "field 'tvEditContent' and method 'onViewClicked'");
    target.tvEditContent = Utils.castView(view, R.id.tv_edit_content, "field 'tvEditContent'", TextView.class);
    tvEditContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A LinearLayout stored only as a field, with no click handling.
    target.linUrl = Utils.findRequiredViewAsType(source, R.id.lin_url, "field 'linUrl'", LinearLayout.class);
    // Paste and help are click-only views, with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_paste, "method 'onViewClicked'");
    tvPasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    tvHelpView = view;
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
    AddArticleInfoActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind now hits the null check above.
    this.target = null;

    // Every field set in the constructor is nulled here, one line each.
    target.titleTvFun = null;
    target.etTitle = null;
    target.ivThumbImg = null;
    target.etIntroduce = null;
    target.cbIsShare = null;
    target.etArticleUrl = null;
    target.tvEditContent = null;
    target.linUrl = null;

    // Clearing the listeners stops the views from holding on to the activity after unbind.
    titleTvFunView.setOnClickListener(null);
    titleTvFunView = null;
    ivThumbImgView.setOnClickListener(null);
    ivThumbImgView = null;
    tvEditContentView.setOnClickListener(null);
    tvEditContentView = null;
    tvPasteView.setOnClickListener(null);
    tvPasteView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
  }
}
