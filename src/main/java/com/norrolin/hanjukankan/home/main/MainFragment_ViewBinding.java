/*
 * Fills MainFragment's TabLayout and ViewPager fields from the inflated fragment view by resource
 * id. unbind nulls them and clears the target, so a second unbind throws IllegalStateException.
 */
package com.norrolin.hanjukankan.home.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.videotype_tb_nv = Utils.findRequiredViewAsType(source, R.id.videotype_tb_nv, "field 'videotype_tb_nv'", TabLayout.class);
    // The lookup throws when videotype_vp_nv is absent from the layout or is not a ViewPager,
    // naming the field in the message.
    target.videotype_vp_nv = Utils.findRequiredViewAsType(source, R.id.videotype_vp_nv, "field 'videotype_vp_nv'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videotype_tb_nv = null;
    target.videotype_vp_nv = null;
  }
}
