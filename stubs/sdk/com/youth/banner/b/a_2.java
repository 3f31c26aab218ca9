// Stand-in for the youth Banner 1.x SDK (not served by any registry): loads one image model into
// the banner's ImageView.
package com.youth.banner.b;

import android.content.Context;
import android.widget.ImageView;

public abstract class a_2 {
    public abstract void a(Context context, Object path, ImageView imageView);
}
