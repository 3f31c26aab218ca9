/*
 * Connects the four view fields of a video row holder to views looked up by id in the row, and
 * later clears them. The constructor fills the fields, and unbind sets them back to null, which
 * can happen only once for each binding object.
 */
package com.norrolin.hanjukankan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class HomeOneAdapter$MyRecyViewHolder_ViewBinding implements Unbinder {
  private HomeOneAdapter.MyRecyViewHolder target;

  @UiThread
  public HomeOneAdapter$MyRecyViewHolder_ViewBinding(HomeOneAdapter.MyRecyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type. Both row
    // layouts that HomeOneAdapter may inflate must therefore contain all four ids.
    target.iv_video_cover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'iv_video_cover'", ImageView.class);
    target.tv_v_name = Utils.findRequiredViewAsType(source, R.id.tv_v_name, "field 'tv_v_name'", TextView.class);
    target.tv_v_state = Utils.findRequiredViewAsType(source, R.id.tv_v_state, "field 'tv_v_state'", TextView.class);
    target.ll_all_home = Utils.findRequiredViewAsType(source, R.id.ll_all_home, "field 'll_all_home'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOneAdapter.MyRecyViewHolder target = this.target;
    // The first unbind sets target to null, so a second call on the same binding throws here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_video_cover = null;
    target.tv_v_name = null;
    target.tv_v_state = null;
    target.ll_all_home = null;
  }
}
