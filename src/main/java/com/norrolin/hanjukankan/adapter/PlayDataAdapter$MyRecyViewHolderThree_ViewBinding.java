/*
 * Binds the episode grid and its status label for PlayDataAdapter.MyRecyViewHolderThree, the
 * playlist row, and releases both references in unbind so the holder no longer points at those
 * views.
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

public class PlayDataAdapter$MyRecyViewHolderThree_ViewBinding implements Unbinder {
  private PlayDataAdapter.MyRecyViewHolderThree target;

  @UiThread
  public PlayDataAdapter$MyRecyViewHolderThree_ViewBinding(PlayDataAdapter.MyRecyViewHolderThree target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the row or the view found
    // has another type.
    target.rc_playlist_xy = Utils.findRequiredViewAsType(source, R.id.rc_playlist_xy, "field 'rc_playlist_xy'", RecyclerView.class);
    target.tv_xuanji_state = Utils.findRequiredViewAsType(source, R.id.tv_xuanji_state, "field 'tv_xuanji_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayDataAdapter.MyRecyViewHolderThree target = this.target;
    // Repeat calls fail here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_playlist_xy = null;
    target.tv_xuanji_state = null;
  }
}
