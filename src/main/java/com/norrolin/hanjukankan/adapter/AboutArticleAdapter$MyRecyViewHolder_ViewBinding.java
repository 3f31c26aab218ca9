/*
 * Connects the three view fields of an article row holder to views looked up by id in the row, and
 * later clears them. The constructor fills the fields, and unbind sets them back to null, which
 * can happen only once for each binding object.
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

public class AboutArticleAdapter$MyRecyViewHolder_ViewBinding implements Unbinder {
  private AboutArticleAdapter.MyRecyViewHolder target;

  @UiThread
  public AboutArticleAdapter$MyRecyViewHolder_ViewBinding(AboutArticleAdapter.MyRecyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id, or if the view is not an
    // ImageView. A layout missing any of the three ids therefore fails when the holder is built,
    // not when the field is first used.
    target.iv_weixin_pic = Utils.findRequiredViewAsType(source, R.id.iv_weixin_pic, "field 'iv_weixin_pic'", ImageView.class);
    target.tv_weixin_title = Utils.findRequiredViewAsType(source, R.id.tv_weixin_title, "field 'tv_weixin_title'", TextView.class);
    target.ll_article = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'll_article'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutArticleAdapter.MyRecyViewHolder target = this.target;
    // The first unbind sets target to null, so any later call on the same binding ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_weixin_pic = null;
    target.tv_weixin_title = null;
    target.ll_article = null;
  }
}
