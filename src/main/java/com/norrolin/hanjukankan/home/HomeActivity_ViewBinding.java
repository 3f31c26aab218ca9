/*
 * Fills HomeActivity's main_frame and main_tb fields from the given root view by resource id, and
 * unbind sets them back to null. A second unbind throws IllegalStateException, since the first one
 * clears the stored target.
 */
package com.norrolin.hanjukankan.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.main_frame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'main_frame'", FrameLayout.class);
    // Throws if main_tb is missing from the layout or is not a TabLayout.
    target.main_tb = Utils.findRequiredViewAsType(source, R.id.main_tb, "field 'main_tb'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_frame = null;
    target.main_tb = null;
  }
}
