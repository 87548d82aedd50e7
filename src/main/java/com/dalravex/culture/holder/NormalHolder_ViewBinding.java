/*
 * Fills NormalHolder's image and three text fields from the row view, and clears them on unbind.
 * Each lookup is by id and type, and unbind is allowed only once per instance.
 */
package com.dalravex.culture.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalravex.culture.R;

public class NormalHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as cleared.
   */
  private NormalHolder target;

  @UiThread
  public NormalHolder_ViewBinding(NormalHolder target, View source) {
    this.target = target;

    // A required lookup: it throws if the id is missing or the view has another type, naming the
    // field in the error.
    target.mNormalIv = Utils.findRequiredViewAsType(source, R.id.normal_iv, "field 'mNormalIv'", ImageView.class);
    target.mNormalTitle = Utils.findRequiredViewAsType(source, R.id.normal_title, "field 'mNormalTitle'", TextView.class);
    target.mNormalPrice = Utils.findRequiredViewAsType(source, R.id.normal_price, "field 'mNormalPrice'", TextView.class);
    target.mNormalSale = Utils.findRequiredViewAsType(source, R.id.normal_sale, "field 'mNormalSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are reset, so a second unbind fails the check above instead of
    // running again.
    this.target = null;

    target.mNormalIv = null;
    target.mNormalTitle = null;
    target.mNormalPrice = null;
    target.mNormalSale = null;
  }
}
