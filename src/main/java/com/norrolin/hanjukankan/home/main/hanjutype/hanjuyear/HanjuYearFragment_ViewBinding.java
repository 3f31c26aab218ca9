/*
 * Connects HanjuYearFragment to its views for ButterKnife: the constructor finds the five views in
 * source by id and assigns them to the fragment's fields, throwing an IllegalStateException that
 * names the field when a view is missing or has another type.
 */
package com.norrolin.hanjukankan.home.main.hanjutype.hanjuyear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrolin.hanjukankan.R;

public class HanjuYearFragment_ViewBinding implements Unbinder {
  private HanjuYearFragment target;

  @UiThread
  public HanjuYearFragment_ViewBinding(HanjuYearFragment target, View source) {
    this.target = target;

    target.hanjuyear_video_sl = Utils.findRequiredViewAsType(source, R.id.hanjuyear_video_sl, "field 'hanjuyear_video_sl'", SmartRefreshLayout.class);
    target.rc_hanjuyear = Utils.findRequiredViewAsType(source, R.id.rc_hanjuyear, "field 'rc_hanjuyear'", RecyclerView.class);
    target.tv_tb01 = Utils.findRequiredViewAsType(source, R.id.tv_tb01, "field 'tv_tb01'", TextView.class);
    target.tv_tb02 = Utils.findRequiredViewAsType(source, R.id.tv_tb02, "field 'tv_tb02'", TextView.class);
    target.tv_tb03 = Utils.findRequiredViewAsType(source, R.id.tv_tb03, "field 'tv_tb03'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HanjuYearFragment target = this.target;
    // Clearing target first makes a second unbind find null and throw; the view fields are then
    // nulled so the fragment drops its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hanjuyear_video_sl = null;
    target.rc_hanjuyear = null;
    target.tv_tb01 = null;
    target.tv_tb02 = null;
    target.tv_tb03 = null;
  }
}
