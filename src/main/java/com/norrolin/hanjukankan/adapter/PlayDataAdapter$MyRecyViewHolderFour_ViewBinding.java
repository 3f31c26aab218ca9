/*
 * Binds the single RecyclerView field of PlayDataAdapter.MyRecyViewHolderFour, the row that hosts
 * the nested list of other shows, and clears that field in unbind.
 */
package com.norrolin.hanjukankan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class PlayDataAdapter$MyRecyViewHolderFour_ViewBinding implements Unbinder {
  private PlayDataAdapter.MyRecyViewHolderFour target;

  @UiThread
  public PlayDataAdapter$MyRecyViewHolderFour_ViewBinding(PlayDataAdapter.MyRecyViewHolderFour target,
      View source) {
    this.target = target;

    // Throws, naming the field, if rc_othermovie is absent from the inflated row or is not a
    // RecyclerView.
    target.rc_othermovie = Utils.findRequiredViewAsType(source, R.id.rc_othermovie, "field 'rc_othermovie'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayDataAdapter.MyRecyViewHolderFour target = this.target;
    // Fails on any repeat call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_othermovie = null;
  }
}
