/*
 * Binds the views of the play screen's layout onto fields of a PlayActivity, and later releases
 * them. The constructor looks up each view by resource id under the given source view and assigns
 * it directly into the matching activity field. unbind then sets the same fields back to null and
 * drops the link to the activity. Both methods name the same set of fields, so a field added to or
 * removed from one must be changed in the other as well. Binding must happen on the UI thread, and
 * unbinding is allowed only once per instance.
 */
package com.norrolin.hanjukankan.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.widget.BDCloudVideoView;

public class PlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private PlayActivity target;

  /**
   * Each lookup below throws an IllegalStateException if the id is absent under source or the view
   * has another type. The quoted string names the field in that message. Fields assigned before a
   * failing lookup stay assigned.
   */
  @UiThread
  public PlayActivity_ViewBinding(PlayActivity target, View source) {
    this.target = target;

    // The field name differs from its id pl_bd, and the layout's view there must be a
    // BDCloudVideoView or the lookup fails.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.pl_bd, "field 'videoView'", BDCloudVideoView.class);
    target.ib_play = Utils.findRequiredViewAsType(source, R.id.ib_play, "field 'ib_play'", ImageView.class);
    target.ib_play_seek = Utils.findRequiredViewAsType(source, R.id.ib_play_seek, "field 'ib_play_seek'", ImageView.class);
    target.rl_media_cc = Utils.findRequiredViewAsType(source, R.id.rl_media_cc, "field 'rl_media_cc'", RelativeLayout.class);
    target.rl_showorhide = Utils.findRequiredViewAsType(source, R.id.rl_showorhide, "field 'rl_showorhide'", RelativeLayout.class);
    target.iv_fullscreen = Utils.findRequiredViewAsType(source, R.id.iv_fullscreen, "field 'iv_fullscreen'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.rl_total = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rl_total'", RelativeLayout.class);
    // Bound from id sb_pro, so renaming the field does not require changing the layout id.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_pro, "field 'seekBar'", SeekBar.class);
    // Uses the untyped lookup, so any kind of View under CoverView is accepted and the field gets
    // it without a cast.
    target.coverView = Utils.findRequiredView(source, R.id.CoverView, "field 'coverView'");
    // The id carries an activity-specific suffix, which keeps it apart from playlist ids in other
    // layouts.
    target.rc_playlist = Utils.findRequiredViewAsType(source, R.id.rc_playlist_plactivity, "field 'rc_playlist'", RecyclerView.class);
    target.iv_settings = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'iv_settings'", ImageView.class);
    target.ll_show_mnue = Utils.findRequiredViewAsType(source, R.id.ll_show_mnue, "field 'll_show_mnue'", LinearLayout.class);
    target.iv_off = Utils.findRequiredViewAsType(source, R.id.iv_off, "field 'iv_off'", ImageView.class);
    target.tv_speed_play = Utils.findRequiredViewAsType(source, R.id.tv_speed_play, "field 'tv_speed_play'", TextView.class);
    target.tv_bocc = Utils.findRequiredViewAsType(source, R.id.tv_bocc, "field 'tv_bocc'", TextView.class);
    target.tv_speed_0_5 = Utils.findRequiredViewAsType(source, R.id.tv_speed_0_5, "field 'tv_speed_0_5'", TextView.class);
    target.tv_speed_0_75 = Utils.findRequiredViewAsType(source, R.id.tv_speed_0_75, "field 'tv_speed_0_75'", TextView.class);
    target.tv_speed_1 = Utils.findRequiredViewAsType(source, R.id.tv_speed_1, "field 'tv_speed_1'", TextView.class);
    target.tv_speed_1_25 = Utils.findRequiredViewAsType(source, R.id.tv_speed_1_25, "field 'tv_speed_1_25'", TextView.class);
    target.tv_speed_1_5 = Utils.findRequiredViewAsType(source, R.id.tv_speed_1_5, "field 'tv_speed_1_5'", TextView.class);
    target.tv_moren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tv_moren'", TextView.class);
    target.tv_fullscreen = Utils.findRequiredViewAsType(source, R.id.tv_fullscreen, "field 'tv_fullscreen'", TextView.class);
    target.tv_169 = Utils.findRequiredViewAsType(source, R.id.tv_169, "field 'tv_169'", TextView.class);
    target.tv_43 = Utils.findRequiredViewAsType(source, R.id.tv_43, "field 'tv_43'", TextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.iv_tping = Utils.findRequiredViewAsType(source, R.id.iv_tping, "field 'iv_tping'", ImageView.class);
    target.back_hp = Utils.findRequiredViewAsType(source, R.id.back_hp, "field 'back_hp'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_720p = Utils.findRequiredViewAsType(source, R.id.tv_720p, "field 'tv_720p'", TextView.class);
    target.tv_xuanji = Utils.findRequiredViewAsType(source, R.id.tv_xuanji, "field 'tv_xuanji'", TextView.class);
    target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    target.rc_about_article = Utils.findRequiredViewAsType(source, R.id.rc_about_article, "field 'rc_about_article'", RecyclerView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this version, or the fields
   * below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the instance field be cleared first while the activity is still
    // reachable for nulling its views.
    PlayActivity target = this.target;
    // A second call finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field reads null, so activity code that runs after unbinding
    // must not assume these views exist.
    target.videoView = null;
    target.ib_play = null;
    target.ib_play_seek = null;
    target.rl_media_cc = null;
    target.rl_showorhide = null;
    target.iv_fullscreen = null;
    target.tv_time = null;
    target.tv_endtime = null;
    target.rl_total = null;
    target.seekBar = null;
    target.coverView = null;
    target.rc_playlist = null;
    target.iv_settings = null;
    target.ll_show_mnue = null;
    target.iv_off = null;
    target.tv_speed_play = null;
    target.tv_bocc = null;
    target.tv_speed_0_5 = null;
    target.tv_speed_0_75 = null;
    target.tv_speed_1 = null;
    target.tv_speed_1_25 = null;
    target.tv_speed_1_5 = null;
    target.tv_moren = null;
    target.tv_fullscreen = null;
    target.tv_169 = null;
    target.tv_43 = null;
    target.tv_download = null;
    target.iv_tping = null;
    target.back_hp = null;
    target.tv_title = null;
    target.tv_720p = null;
    target.tv_xuanji = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.rc_about_article = null;
  }
}
