/*
 * Connects the four view fields of GetListArticleReadShareActivity to views found by id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * the content view must already be set. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.valnofen.creativemarketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnofen.creativemarketing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GetListArticleReadShareActivity_ViewBinding implements Unbinder {
  private GetListArticleReadShareActivity target;

  @UiThread
  public GetListArticleReadShareActivity_ViewBinding(GetListArticleReadShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetListArticleReadShareActivity_ViewBinding(GetListArticleReadShareActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rvReadShare = Utils.findRequiredViewAsType(source, R.id.rv_ReadShare, "field 'rvReadShare'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvNumsTotal = Utils.findRequiredViewAsType(source, R.id.tv_numsTotal, "field 'tvNumsTotal'", TextView.class);
    target.tvTimesTotal = Utils.findRequiredViewAsType(source, R.id.tv_timesTotal, "field 'tvTimesTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetListArticleReadShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.rvReadShare = null;
    target.smartRefreshLayout = null;
    target.tvNumsTotal = null;
    target.tvTimesTotal = null;
  }
}
