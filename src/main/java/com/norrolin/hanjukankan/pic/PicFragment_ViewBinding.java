/*
 * Binds PicFragment's tab layout and pager fields from the inflated view and clears them on
 * unbind. ButterKnife.bind in PicFragment finds this class by name and returns it as the Unbinder.
 */
package com.norrolin.hanjukankan.pic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;

public class PicFragment_ViewBinding implements Unbinder {
    private PicFragment target;

    @UiThread
    public PicFragment_ViewBinding(PicFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException if either ID is missing from source or is not of the given
        // view type.
        target.pic_tb_nv = Utils.findRequiredViewAsType(source, R.id.pic_tb_nv, "field 'pic_tb_nv'", TabLayout.class);
        target.pic_vp_nv = Utils.findRequiredViewAsType(source, R.id.pic_vp_nv, "field 'pic_vp_nv'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicFragment target = this.target;
        // A second unbind throws here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pic_tb_nv = null;
        target.pic_vp_nv = null;
    }
}
