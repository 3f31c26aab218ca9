/*
 * Looks up the single grid view of the Nine holder by id in the inflated source view and stores
 * it; unbind clears it and works only once.
 */
package com.norrolin.hanjukankan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class ReweekAdapter$MyRecyViewHolderNine_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private ReweekAdapter.MyRecyViewHolderNine target;

  @UiThread
  public ReweekAdapter$MyRecyViewHolderNine_ViewBinding(
      ReweekAdapter.MyRecyViewHolderNine target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or is not a RecyclerView.
    target.rc_new_new = Utils.findRequiredViewAsType(source, R.id.rc_new_new, "field 'rc_new_new'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReweekAdapter.MyRecyViewHolderNine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_new_new = null;
  }
}
