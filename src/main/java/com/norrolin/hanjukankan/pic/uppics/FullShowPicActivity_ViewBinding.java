/*
 * Links FullShowPicActivity's iv_fullscreen field to its layout view and clears it again. The
 * constructor runs the lookup, and unbind nulls the field.
 */
package com.norrolin.hanjukankan.pic.uppics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.utils.PinchImageView;

public class FullShowPicActivity_ViewBinding implements Unbinder {
  private FullShowPicActivity target;

  @UiThread
  public FullShowPicActivity_ViewBinding(FullShowPicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a PinchImageView.
    target.iv_fullscreen = Utils.findRequiredViewAsType(source, R.id.iv_fullscreen, "field 'iv_fullscreen'", PinchImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullShowPicActivity target = this.target;
    // target is cleared before the field, so a second unbind call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_fullscreen = null;
  }
}
