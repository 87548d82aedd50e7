/*
 * Assigns Head1Holder's four layout fields from the row view and clears them again. The
 * constructor looks up each id, and unbind nulls the fields; unbind may run only once per
 * instance.
 */
package com.dalravex.culture.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalravex.culture.R;

public class Head1Holder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private Head1Holder target;

  @UiThread
  public Head1Holder_ViewBinding(Head1Holder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent or the view is not a
    // LinearLayout, and it quotes the field name in the message.
    target.mHolderHead1Ll1 = Utils.findRequiredViewAsType(source, R.id.holder_head1_ll1, "field 'mHolderHead1Ll1'", LinearLayout.class);
    target.mHolderHead1Ll2 = Utils.findRequiredViewAsType(source, R.id.holder_head1_ll2, "field 'mHolderHead1Ll2'", LinearLayout.class);
    target.mHolderHead1Ll3 = Utils.findRequiredViewAsType(source, R.id.holder_head1_ll3, "field 'mHolderHead1Ll3'", LinearLayout.class);
    target.mHolderHead1Ll4 = Utils.findRequiredViewAsType(source, R.id.holder_head1_ll4, "field 'mHolderHead1Ll4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Head1Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.mHolderHead1Ll1 = null;
    target.mHolderHead1Ll2 = null;
    target.mHolderHead1Ll3 = null;
    target.mHolderHead1Ll4 = null;
  }
}
