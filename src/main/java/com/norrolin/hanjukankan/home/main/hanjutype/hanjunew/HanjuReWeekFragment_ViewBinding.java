/*
 * Binds HanjuReWeekFragment's banner and recycler view to views under its root and sets them back
 * to null on unbind. A missing or mistyped view makes the constructor throw, and a second unbind
 * throws IllegalStateException.
 */
package com.norrolin.hanjukankan.home.main.hanjutype.hanjunew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;
import com.youth.banner.Banner;

public class HanjuReWeekFragment_ViewBinding implements Unbinder {
  private HanjuReWeekFragment target;

  @UiThread
  public HanjuReWeekFragment_ViewBinding(HanjuReWeekFragment target, View source) {
    this.target = target;

    // Throws if banner_new is missing or is not a Banner; the quoted name appears in that message.
    target.banner_new = Utils.findRequiredViewAsType(source, R.id.banner_new, "field 'banner_new'", Banner.class);
    target.rc_new = Utils.findRequiredViewAsType(source, R.id.rc_new, "field 'rc_new'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HanjuReWeekFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding views after unbinding.
    target.banner_new = null;
    target.rc_new = null;
  }
}
