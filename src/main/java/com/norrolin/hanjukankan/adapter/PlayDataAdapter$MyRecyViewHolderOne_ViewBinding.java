/*
 * Attaches the four text views of PlayDataAdapter.MyRecyViewHolderOne, the description row, to
 * views found by id in the inflated item_one_des layout, and nulls them again in unbind.
 */
package com.norrolin.hanjukankan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class PlayDataAdapter$MyRecyViewHolderOne_ViewBinding implements Unbinder {
  private PlayDataAdapter.MyRecyViewHolderOne target;

  @UiThread
  public PlayDataAdapter$MyRecyViewHolderOne_ViewBinding(PlayDataAdapter.MyRecyViewHolderOne target,
      View source) {
    this.target = target;

    // Most ids carry an "_x" suffix that the field names drop, so tv_des_bt reads
    // R.id.tv_des_bt_x. The @BindView id on the field must stay equal to the id used here if
    // either one changes.
    target.tv_des_bt = Utils.findRequiredViewAsType(source, R.id.tv_des_bt_x, "field 'tv_des_bt'", TextView.class);
    target.tv_somedes = Utils.findRequiredViewAsType(source, R.id.tv_somedes_x, "field 'tv_somedes'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_x, "field 'tv_title'", TextView.class);
    target.tv_des_x = Utils.findRequiredViewAsType(source, R.id.tv_des_x, "field 'tv_des_x'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayDataAdapter.MyRecyViewHolderOne target = this.target;
    // Target is cleared before the fields are nulled, so any later unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_des_bt = null;
    target.tv_somedes = null;
    target.tv_title = null;
    target.tv_des_x = null;
  }
}
