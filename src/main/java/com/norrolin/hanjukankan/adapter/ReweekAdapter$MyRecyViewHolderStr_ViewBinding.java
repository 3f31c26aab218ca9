/*
 * Looks up the three views of the Str holder by id in the inflated source view and stores them on
 * the holder; unbind clears them again and works only once per binding.
 */
package com.norrolin.hanjukankan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class ReweekAdapter$MyRecyViewHolderStr_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a second unbind call is detected.
   */
  private ReweekAdapter.MyRecyViewHolderStr target;

  @UiThread
  public ReweekAdapter$MyRecyViewHolderStr_ViewBinding(
      ReweekAdapter.MyRecyViewHolderStr target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from source or
    // the view has another type.
    target.tv_weeknum = Utils.findRequiredViewAsType(source, R.id.tv_weeknum, "field 'tv_weeknum'", TextView.class);
    target.v_oneline = Utils.findRequiredView(source, R.id.v_oneline, "field 'v_oneline'");
    target.rc_weekmovies = Utils.findRequiredViewAsType(source, R.id.rc_weekmovies, "field 'rc_weekmovies'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReweekAdapter.MyRecyViewHolderStr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_weeknum = null;
    target.v_oneline = null;
    target.rc_weekmovies = null;
  }
}
