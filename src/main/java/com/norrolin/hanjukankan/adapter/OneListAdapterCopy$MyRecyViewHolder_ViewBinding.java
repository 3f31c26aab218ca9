/*
 * Binds the seven view fields of OneListAdapterCopy.MyRecyViewHolder to views found by id under a
 * row's root view, and clears them again in unbind. The holder's constructor reaches this class
 * through ButterKnife.bind, so binding happens once for each inflated row.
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

public class OneListAdapterCopy$MyRecyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private OneListAdapterCopy.MyRecyViewHolder target;

  @UiThread
  public OneListAdapterCopy$MyRecyViewHolder_ViewBinding(OneListAdapterCopy.MyRecyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the subtree of source for the id and casts the view to the given class;
    // ButterKnife throws, naming the field in its message, if the view is missing or has another
    // type.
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
    OneListAdapterCopy.MyRecyViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind fails here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_weeketop = null;
    target.tv_name_weektop = null;
    target.tv_weekhit_weektop = null;
    target.tv_year_weektop = null;
    target.tv_actor_weektop = null;
    target.tv_douban_weektop = null;
    target.ll_weektop = null;
  }
}
