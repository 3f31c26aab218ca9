/*
 * Connects the two view fields of a share-row holder to views looked up by id in the row, and
 * later clears them. The constructor fills the fields, and unbind sets them back to null, which
 * can happen only once for each binding object.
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

public class NantiAdapter$MyRecyViewHolder2_ViewBinding implements Unbinder {
  private NantiAdapter.MyRecyViewHolder2 target;

  @UiThread
  public NantiAdapter$MyRecyViewHolder2_ViewBinding(NantiAdapter.MyRecyViewHolder2 target,
      View source) {
    this.target = target;

    // Both lookups throw if item_share_pan lacks the id or holds a view of another type, so the
    // holder cannot be built from a layout without them.
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.iv_sharepan = Utils.findRequiredViewAsType(source, R.id.iv_sharepan, "field 'iv_sharepan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NantiAdapter.MyRecyViewHolder2 target = this.target;
    // The first unbind nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_all = null;
    target.iv_sharepan = null;
  }
}
