/*
 * Connects CultureMyFragment to its view. The constructor fills thirteen view fields and gives
 * twelve views one shared debouncing listener. unbind removes both again. The constructor needs
 * the fragment's finished view, because every lookup is required. unbind works only once and walks
 * the same clickViews array that the constructor filled.
 */
package com.dalravex.culture.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalravex.culture.R;

/**
 * Fills the fragment's fields from source, sends each @OnClick view's clicks to onViewClicked, and
 * clears both again in unbind.
 */
public class CultureMyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected.
   */
  private CultureMyFragment target;

  /**
   * The views that got the listener, in the order of ids, so unbind removes exactly those
   * listeners.
   */
  private View[] clickViews;

  @UiThread
  public CultureMyFragment_ViewBinding(final CultureMyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.mFragmentCultureMyIndividualInfo = Utils.findRequiredViewAsType(source, R.id.fragment_culture_my_individual_info, "field 'mFragmentCultureMyIndividualInfo'", TextView.class);
    target.mFragmentMyTouxiang = Utils.findRequiredViewAsType(source, R.id.fragment_my_touxiang, "field 'mFragmentMyTouxiang'", ImageView.class);
    target.mFragmentCulturMyRlXiaofei = Utils.findRequiredViewAsType(source, R.id.fragment_cultur_my_rl_xiaofei, "field 'mFragmentCulturMyRlXiaofei'", RelativeLayout.class);
    target.mFragmentCulturMyRlActivities = Utils.findRequiredViewAsType(source, R.id.fragment_cultur_my_rl_activities, "field 'mFragmentCulturMyRlActivities'", RelativeLayout.class);
    target.mFragmentCulturMyRlComment = Utils.findRequiredViewAsType(source, R.id.fragment_cultur_my_rl_comment, "field 'mFragmentCulturMyRlComment'", RelativeLayout.class);
    target.mFragmentCulturMyRlRedbag = Utils.findRequiredViewAsType(source, R.id.fragment_cultur_my_rl_redbag, "field 'mFragmentCulturMyRlRedbag'", RelativeLayout.class);
    target.mFragmentCulturMyRlShoucang = Utils.findRequiredViewAsType(source, R.id.fragment_cultur_my_rl_shoucang, "field 'mFragmentCulturMyRlShoucang'", RelativeLayout.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mIv2'", ImageView.class);
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'mIv3'", ImageView.class);
    target.mIv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'mIv4'", ImageView.class);
    target.mIv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'mIv5'", ImageView.class);
    target.mIv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'mIv6'", ImageView.class);
    target.mIv7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'mIv7'", ImageView.class);

    // Seven of these twelve ids are also field views. The other five are only clicked, and the six
    // mIv fields get no listener. The array's length sizes clickViews, so a new clickable view
    // needs only its id added here.
    int[] ids = {R.id.fragment_my_touxiang, R.id.fragment_culture_my_individual_info, R.id.fragment_cultur_my_rl_no_pay_order,
        R.id.fragment_cultur_my_rl_pay_order, R.id.fragment_cultur_my_rl_xiaofei, R.id.fragment_cultur_my_rl_activities,
        R.id.fragment_cultur_my_rl_comment, R.id.fragment_cultur_my_rl_redbag, R.id.fragment_cultur_my_rl_address,
        R.id.fragment_cultur_my_rl_shoucang, R.id.fragment_cultur_my_rl_modify_password, R.id.fragment_cultur_my_login_out};
    // One listener serves all twelve views. DebouncingOnClickListener drops further clicks until a
    // runnable it posts to the main looper has run, which is why MainActivityTest idles after each
    // click.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findRequiredView throws when an id is absent from source, so a layout missing any of these
      // views fails at bind time rather than at click time.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fragment's fields are still
    // reachable.
    CultureMyFragment target = this.target;
    // unbind works once. Calling it again throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the thirteen field views are nulled; the five click-only views never had fields.
    target.mFragmentCultureMyIndividualInfo = null;
    target.mFragmentMyTouxiang = null;
    target.mFragmentCulturMyRlXiaofei = null;
    target.mFragmentCulturMyRlActivities = null;
    target.mFragmentCulturMyRlComment = null;
    target.mFragmentCulturMyRlRedbag = null;
    target.mFragmentCulturMyRlShoucang = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.mIv4 = null;
    target.mIv5 = null;
    target.mIv6 = null;
    target.mIv7 = null;

    // Taking the listener off each clicked view keeps a later click from calling onViewClicked on
    // a fragment whose view fields are now null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
