/*
 * Wires SearchFragment's six view fields to views in the inflated layout and clears them again;
 * the fragment keeps this object as its Unbinder. The constructor looks up each id under the given
 * root, and unbind may run only once.
 */
package com.norrolin.hanjukankan.home.main.hanjusearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.search_view_video = Utils.findRequiredViewAsType(source, R.id.search_view_video, "field 'search_view_video'", SearchView.class);
    target.rc_search_video = Utils.findRequiredViewAsType(source, R.id.rc_search_video, "field 'rc_search_video'", RecyclerView.class);
    target.tag_1 = Utils.findRequiredViewAsType(source, R.id.tag_1, "field 'tag_1'", TextView.class);
    target.tag_2 = Utils.findRequiredViewAsType(source, R.id.tag_2, "field 'tag_2'", TextView.class);
    target.tag_3 = Utils.findRequiredViewAsType(source, R.id.tag_3, "field 'tag_3'", TextView.class);
    target.tag_4 = Utils.findRequiredViewAsType(source, R.id.tag_4, "field 'tag_4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone.
    target.search_view_video = null;
    target.rc_search_video = null;
    target.tag_1 = null;
    target.tag_2 = null;
    target.tag_3 = null;
    target.tag_4 = null;
  }
}
