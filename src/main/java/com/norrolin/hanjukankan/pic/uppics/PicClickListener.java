/*
 * Callback that reports which list position the user tapped.
 */
package com.norrolin.hanjukankan.pic.uppics;

public interface PicClickListener {
    public void onPicClick(int position);
}
