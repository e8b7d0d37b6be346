/*
 * Fills a plain payment row holder's name text and icon image from its item view, failing at bind
 * time if either id is missing or has the wrong type, and nulls both on unbind. The binding can be
 * cleared once; a second unbind throws.
 */
package com.bralalia.drop.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralalia.drop.R;

public class PaymentAdapter$ViewHolderNormal_ViewBinding implements Unbinder {
  private PaymentAdapter.ViewHolderNormal target;

  @UiThread
  public PaymentAdapter$ViewHolderNormal_ViewBinding(PaymentAdapter.ViewHolderNormal target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_payment_tv_name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_payment_img_icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentAdapter.ViewHolderNormal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields sends any later call to the guard above.
    this.target = null;

    target.name = null;
    target.icon = null;
  }
}
