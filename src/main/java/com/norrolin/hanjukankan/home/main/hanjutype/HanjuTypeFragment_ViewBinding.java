/*
 * Binds HanjuTypeFragment's tab layout and view pager to views in its layout and clears them on
 * unbind. A lookup fails at once if a view is missing or of another type, and unbind works only
 * once.
 */
package com.norrolin.hanjukankan.home.main.hanjutype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class HanjuTypeFragment_ViewBinding implements Unbinder {
  private HanjuTypeFragment target;

  @UiThread
  public HanjuTypeFragment_ViewBinding(HanjuTypeFragment target, View source) {
    this.target = target;

    // The field video_tb_nv is bound from id tb_year_video; the quoted name is used in the error
    // message if the lookup fails.
    target.video_tb_nv = Utils.findRequiredViewAsType(source, R.id.tb_year_video, "field 'video_tb_nv'", TabLayout.class);
    target.video_vp_nv = Utils.findRequiredViewAsType(source, R.id.yearvideo_vp_nv, "field 'video_vp_nv'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HanjuTypeFragment target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_tb_nv = null;
    target.video_vp_nv = null;
  }
}
