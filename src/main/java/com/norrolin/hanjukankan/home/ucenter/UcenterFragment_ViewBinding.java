/*
 * Binds UcenterFragment's views to its fields, then clears them again. The constructor looks up
 * each view ID in source and writes the typed view straight into a UcenterFragment field, so those
 * fields can't be private. unbind nulls the same fields so the fragment stops referencing the view
 * hierarchy. It must run once per binding, and a second call throws.
 */
package com.norrolin.hanjukankan.home.ucenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class UcenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null to mark the bindings as
   * already cleared.
   */
  private UcenterFragment target;

  @UiThread
  public UcenterFragment_ViewBinding(UcenterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the ID is absent from source or the
    // view is not of the given class. The quoted field text is used only in that message.
    target.ucenter_tv_nickname = Utils.findRequiredViewAsType(source, R.id.ucenter_tv_nickname, "field 'ucenter_tv_nickname'", TextView.class);
    target.ucenter_tv_source = Utils.findRequiredViewAsType(source, R.id.ucenter_tv_source, "field 'ucenter_tv_source'", TextView.class);
    target.ucenter_tv_qiandao = Utils.findRequiredViewAsType(source, R.id.ucenter_tv_qiandao, "field 'ucenter_tv_qiandao'", TextView.class);
    target.ucenter_tv_qq = Utils.findRequiredViewAsType(source, R.id.ucenter_tv_qq, "field 'ucenter_tv_qq'", TextView.class);
    target.ucenter_tv_user = Utils.findRequiredViewAsType(source, R.id.ucenter_tv_user, "field 'ucenter_tv_user'", TextView.class);
    target.ucenter_set_weixin = Utils.findRequiredViewAsType(source, R.id.ucenter_set_weixin, "field 'ucenter_set_weixin'", TextView.class);
    target.ucnter_set_web = Utils.findRequiredViewAsType(source, R.id.ucnter_set_web, "field 'ucnter_set_web'", TextView.class);
    target.ucnter_auto_up = Utils.findRequiredViewAsType(source, R.id.ucnter_auto_up, "field 'ucnter_auto_up'", TextView.class);
    target.ucnter_ad_jilidoload = Utils.findRequiredViewAsType(source, R.id.ucnter_ad_jilidoload, "field 'ucnter_ad_jilidoload'", TextView.class);
    // This is the only RelativeLayout binding, so the layout must declare this ID on a
    // RelativeLayout or a subclass of it.
    target.ad_reward = Utils.findRequiredViewAsType(source, R.id.ad_reward, "field 'ad_reward'", RelativeLayout.class);
    target.container1= Utils.findRequiredViewAsType(source, R.id.container1, "field 'container1'", FrameLayout.class);
    target.container2= Utils.findRequiredViewAsType(source, R.id.container2, "field 'container2'", FrameLayout.class);
    target.container3= Utils.findRequiredViewAsType(source, R.id.container3, "field 'container3'", FrameLayout.class);
    target.container4= Utils.findRequiredViewAsType(source, R.id.container4, "field 'container4'", FrameLayout.class);
    target.container5= Utils.findRequiredViewAsType(source, R.id.container5, "field 'container5'", FrameLayout.class);
    target.container6= Utils.findRequiredViewAsType(source, R.id.container6, "field 'container6'", FrameLayout.class);
    // Each view added here needs a matching null assignment in unbind. Right now the 17 fields
    // bound here are exactly the 17 cleared there.
    target.bt_closead= Utils.findRequiredViewAsType(source, R.id.bt_closead, "field 'bt_closead'", Button.class);
    
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is nulled before clearing. A repeated call
    // then hits the null check and throws instead of doing nothing.
    UcenterFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ucenter_tv_nickname = null;
    target.ucenter_tv_source = null;
    target.ucenter_tv_qiandao = null;
    target.ucenter_tv_qq = null;
    target.ucenter_tv_user = null;
    target.ucenter_set_weixin = null;
    target.ucnter_set_web = null;
    target.ucnter_auto_up = null;
    target.ucnter_ad_jilidoload = null;
    target.ad_reward = null;
    target.container1 = null;
    target.container2 = null;
    target.container3 = null;
    target.container4 = null;
    target.container5 = null;
    target.container6 = null;
    target.bt_closead = null;

  }
}
