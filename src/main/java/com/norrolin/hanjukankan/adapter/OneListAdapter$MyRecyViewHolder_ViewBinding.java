/*
 * Connects the four view fields of a video-list row holder to views looked up by id in the row,
 * and later clears them. The constructor fills the fields, and unbind sets them back to null,
 * which can happen only once for each binding object.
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

public class OneListAdapter$MyRecyViewHolder_ViewBinding implements Unbinder {
  private OneListAdapter.MyRecyViewHolder target;

  @UiThread
  public OneListAdapter$MyRecyViewHolder_ViewBinding(OneListAdapter.MyRecyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_video_show lacks the id or holds a view of another type. The
    // holder therefore fails at construction, before any field is used.
    target.iv_video_cover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'iv_video_cover'", ImageView.class);
    target.tv_video_name = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tv_video_name'", TextView.class);
    target.tv_video_state = Utils.findRequiredViewAsType(source, R.id.tv_video_state, "field 'tv_video_state'", TextView.class);
    target.ll_video_info = Utils.findRequiredViewAsType(source, R.id.ll_video_info, "field 'll_video_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneListAdapter.MyRecyViewHolder target = this.target;
    // The first unbind sets target to null, so calling unbind again on the same binding throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_video_cover = null;
    target.tv_video_name = null;
    target.tv_video_state = null;
    target.ll_video_info = null;
  }
}
