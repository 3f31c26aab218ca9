/*
 * Binds the two views of a SharePicAdapter share-pan row holder, rl_all as a RelativeLayout and
 * iv_sharepan as an ImageView, and unbind nulls both and detaches the holder.
 */
package com.norrolin.hanjukankan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class SharePicAdapter$MyRecyViewHolder2_ViewBinding implements Unbinder {
  private SharePicAdapter.MyRecyViewHolder2 target;

  @UiThread
  public SharePicAdapter$MyRecyViewHolder2_ViewBinding(SharePicAdapter.MyRecyViewHolder2 target,
      View source) {
    this.target = target;

    // Each lookup stops with an error naming the field if the id is missing or the view has
    // another type, so the row layout must supply both views.
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.iv_sharepan = Utils.findRequiredViewAsType(source, R.id.iv_sharepan, "field 'iv_sharepan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePicAdapter.MyRecyViewHolder2 target = this.target;
    // unbind is single-use: the first call nulls target, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_all = null;
    target.iv_sharepan = null;
  }
}
