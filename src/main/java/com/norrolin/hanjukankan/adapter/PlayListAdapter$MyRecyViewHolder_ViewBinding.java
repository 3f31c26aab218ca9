/*
 * Binds the playlist button of a PlayListAdapter row holder to the view with id bt_playlist, and
 * unbind clears that reference and detaches the holder.
 */
package com.norrolin.hanjukankan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class PlayListAdapter$MyRecyViewHolder_ViewBinding implements Unbinder {
  private PlayListAdapter.MyRecyViewHolder target;

  @UiThread
  public PlayListAdapter$MyRecyViewHolder_ViewBinding(PlayListAdapter.MyRecyViewHolder target,
      View source) {
    this.target = target;

    // The lookup stops with an error naming the field if the row view lacks bt_playlist or that
    // view is not a Button.
    target.bt_playlist = Utils.findRequiredViewAsType(source, R.id.bt_playlist, "field 'bt_playlist'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayListAdapter.MyRecyViewHolder target = this.target;
    // Only one unbind is allowed: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_playlist = null;
  }
}
