/*
 * Links UppicFragment's four view fields (refresh layout, list and the two buttons) to their
 * layout views, and clears them again. The constructor looks each one up by id from the inflated
 * fragment view. unbind nulls them all after detaching the target, so the fragment must not touch
 * these fields once it has been unbound.
 */
package com.norrolin.hanjukankan.pic.uppics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrolin.hanjukankan.R;

public class UppicFragment_ViewBinding implements Unbinder {
  private UppicFragment target;

  @UiThread
  public UppicFragment_ViewBinding(UppicFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has a different view type, so a
    // mismatch fails at bind time.
    target.spic_sr = Utils.findRequiredViewAsType(source, R.id.spic_sr, "field 'spic_sr'", SmartRefreshLayout.class);
    target.spic_rc = Utils.findRequiredViewAsType(source, R.id.spic_rc, "field 'spic_rc'", RecyclerView.class);
    target.ib_uppic = Utils.findRequiredViewAsType(source, R.id.ib_uppic, "field 'ib_uppic'", ImageButton.class);
    target.ib_changeliststyle = Utils.findRequiredViewAsType(source, R.id.ib_changeliststyle, "field 'ib_changeliststyle'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UppicFragment target = this.target;
    // Because target is nulled first, only the first unbind clears the fields, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spic_sr = null;
    target.spic_rc = null;
    target.ib_uppic = null;
    target.ib_changeliststyle = null;
  }
}
