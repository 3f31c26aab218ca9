/*
 * Looks up the refresh layout and the RecyclerView by id in the fragment's inflated view and
 * assigns them to its fields, each of which must exist with the expected type. unbind sets both
 * fields to null and forgets the fragment, and calling it again throws IllegalStateException, so
 * it can run only once per binding.
 */
package com.norrolin.hanjukankan.weixinarticle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrolin.hanjukankan.R;

public class WeixinArticleFragment_ViewBinding implements Unbinder {
  private WeixinArticleFragment target;

  @UiThread
  public WeixinArticleFragment_ViewBinding(WeixinArticleFragment target, View source) {
    this.target = target;

    target.weixinarticle_sl = Utils.findRequiredViewAsType(source, R.id.weixinarticle_sl, "field 'weixinarticle_sl'", SmartRefreshLayout.class);
    target.wxarticle_rc = Utils.findRequiredViewAsType(source, R.id.wxarticle_rc, "field 'wxarticle_rc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeixinArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weixinarticle_sl = null;
    target.wxarticle_rc = null;
  }
}
