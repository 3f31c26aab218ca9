/*
 * Binds the seven views of a WeekTopAdapter row holder from the row view: one ImageView, five
 * TextViews and the clickable LinearLayout. unbind nulls every field and detaches the holder.
 */
package com.norrolin.hanjukankan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class WeekTopAdapter$MyRecyViewHolder_ViewBinding implements Unbinder {
  private WeekTopAdapter.MyRecyViewHolder target;

  @UiThread
  public WeekTopAdapter$MyRecyViewHolder_ViewBinding(WeekTopAdapter.MyRecyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to be present in the row with the declared type; a missing or
    // mistyped view stops construction with an error naming the field. The item_week_video layout
    // must therefore supply all seven views.
    target.iv_weeketop = Utils.findRequiredViewAsType(source, R.id.iv_weeketop, "field 'iv_weeketop'", ImageView.class);
    target.tv_name_weektop = Utils.findRequiredViewAsType(source, R.id.tv_name_weektop, "field 'tv_name_weektop'", TextView.class);
    target.tv_weekhit_weektop = Utils.findRequiredViewAsType(source, R.id.tv_weekhit_weektop, "field 'tv_weekhit_weektop'", TextView.class);
    target.tv_year_weektop = Utils.findRequiredViewAsType(source, R.id.tv_year_weektop, "field 'tv_year_weektop'", TextView.class);
    target.tv_actor_weektop = Utils.findRequiredViewAsType(source, R.id.tv_actor_weektop, "field 'tv_actor_weektop'", TextView.class);
    target.tv_douban_weektop = Utils.findRequiredViewAsType(source, R.id.tv_douban_weektop, "field 'tv_douban_weektop'", TextView.class);
    target.ll_weektop = Utils.findRequiredViewAsType(source, R.id.ll_weektop, "field 'll_weektop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekTopAdapter.MyRecyViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views once the binding is
    // released.
    target.iv_weeketop = null;
    target.tv_name_weektop = null;
    target.tv_weekhit_weektop = null;
    target.tv_year_weektop = null;
    target.tv_actor_weektop = null;
    target.tv_douban_weektop = null;
    target.ll_weektop = null;
  }
}
