/*
 * Looks up the three views of a WeixinArticleAdapter.MyRecyViewHolder in its item view by resource
 * id and stores them in the holder's fields, and unbind later drops those references. The holder's
 * constructor creates one of these through ButterKnife.bind, and a binding can be unbound only
 * once.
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

public class WeixinArticleAdapter$MyRecyViewHolder_ViewBinding implements Unbinder {
  private WeixinArticleAdapter.MyRecyViewHolder target;

  @UiThread
  public WeixinArticleAdapter$MyRecyViewHolder_ViewBinding(WeixinArticleAdapter.MyRecyViewHolder target,
      View source) {
    this.target = target;

    // The string names the field in the error raised when the id is absent or the view is not an
    // ImageView.
    target.iv_weixin_pic = Utils.findRequiredViewAsType(source, R.id.iv_weixin_pic, "field 'iv_weixin_pic'", ImageView.class);
    target.tv_weixin_title = Utils.findRequiredViewAsType(source, R.id.tv_weixin_title, "field 'tv_weixin_title'", TextView.class);
    target.ll_article = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'll_article'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeixinArticleAdapter.MyRecyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_weixin_pic = null;
    target.tv_weixin_title = null;
    target.ll_article = null;
  }
}
