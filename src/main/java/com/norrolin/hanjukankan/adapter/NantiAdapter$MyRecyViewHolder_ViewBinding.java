/*
 * Connects the single image field of a picture-row holder to its view looked up by id, and later
 * clears it. The constructor sets the field, and unbind sets it back to null, which can happen
 * only once.
 */
package com.norrolin.hanjukankan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class NantiAdapter$MyRecyViewHolder_ViewBinding implements Unbinder {
  private NantiAdapter.MyRecyViewHolder target;

  @UiThread
  public NantiAdapter$MyRecyViewHolder_ViewBinding(NantiAdapter.MyRecyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no nt_iv view or if that view is not an ImageView.
    target.nt_iv = Utils.findRequiredViewAsType(source, R.id.nt_iv, "field 'nt_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NantiAdapter.MyRecyViewHolder target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nt_iv = null;
  }
}
