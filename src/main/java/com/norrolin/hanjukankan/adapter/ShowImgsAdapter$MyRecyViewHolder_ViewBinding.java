/*
 * Binds the two views of a ShowImgsAdapter row holder, iv_img as an ImageView and cb_pic as a
 * CheckBox, and unbind nulls both and detaches the holder.
 */
package com.norrolin.hanjukankan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class ShowImgsAdapter$MyRecyViewHolder_ViewBinding implements Unbinder {
  private ShowImgsAdapter.MyRecyViewHolder target;

  @UiThread
  public ShowImgsAdapter$MyRecyViewHolder_ViewBinding(ShowImgsAdapter.MyRecyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup stops with an error naming the field if the id is missing or the view has
    // another type, so the item_select_pic layout must supply both.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.cb_pic = Utils.findRequiredViewAsType(source, R.id.cb_pic, "field 'cb_pic'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImgsAdapter.MyRecyViewHolder target = this.target;
    // unbind is single-use: the first call nulls target, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.cb_pic = null;
  }
}
