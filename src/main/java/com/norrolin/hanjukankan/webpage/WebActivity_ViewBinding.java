/*
 * Binds the web page activity's WebView and close Button fields to views found by id in the given
 * root, each of which must be present with that type. unbind sets both fields back to null and
 * drops its own reference to the activity, so a second call throws IllegalStateException.
 */
package com.norrolin.hanjukankan.webpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.web_wv = Utils.findRequiredViewAsType(source, R.id.web_wv, "field 'web_wv'", WebView.class);
    target.bt_close_web = Utils.findRequiredViewAsType(source, R.id.bt_close_web, "field 'bt_close_web'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_wv = null;
    target.bt_close_web = null;
  }
}
