/*
 * Binds the two views of a SharePicAdapter picture row holder, ll_love_share_pic as a LinearLayout
 * and iv_share_pic as an ImageView, and unbind nulls both and detaches the holder.
 */
package com.norrolin.hanjukankan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class SharePicAdapter$MyRecyViewHolder_ViewBinding implements Unbinder {
  private SharePicAdapter.MyRecyViewHolder target;

  @UiThread
  public SharePicAdapter$MyRecyViewHolder_ViewBinding(SharePicAdapter.MyRecyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup stops with an error naming the field if the id is missing or the view has
    // another type, so the picture row layout must supply both views.
    target.ll_love_share_pic = Utils.findRequiredViewAsType(source, R.id.ll_love_share_pic, "field 'll_love_share_pic'", LinearLayout.class);
    target.iv_share_pic = Utils.findRequiredViewAsType(source, R.id.iv_share_pic, "field 'iv_share_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePicAdapter.MyRecyViewHolder target = this.target;
    // unbind is single-use: the first call nulls target, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_love_share_pic = null;
    target.iv_share_pic = null;
  }
}
