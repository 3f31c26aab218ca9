/*
 * Binds the ad row's FrameLayout container and its vv_oneline view for
 * PlayDataAdapter.MyRecyViewHolderTwo, and clears both in unbind.
 */
package com.norrolin.hanjukankan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class PlayDataAdapter$MyRecyViewHolderTwo_ViewBinding implements Unbinder {
  private PlayDataAdapter.MyRecyViewHolderTwo target;

  @UiThread
  public PlayDataAdapter$MyRecyViewHolderTwo_ViewBinding(PlayDataAdapter.MyRecyViewHolderTwo target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // The field is a plain View, so findRequiredView only checks that the id exists and does no
    // cast.
    target.vv_oneline = Utils.findRequiredView(source, R.id.vv_oneline, "field 'vv_oneline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayDataAdapter.MyRecyViewHolderTwo target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.vv_oneline = null;
  }
}
