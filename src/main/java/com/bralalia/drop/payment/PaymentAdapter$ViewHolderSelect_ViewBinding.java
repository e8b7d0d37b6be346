/*
 * Fills a wallet-style payment row holder's name, icon and balance views from its item view,
 * failing at bind time if any required id is missing or has the wrong type, and nulls all three on
 * unbind. It uses the same name and icon ids as the plain row and adds the balance text.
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

public class PaymentAdapter$ViewHolderSelect_ViewBinding implements Unbinder {
  private PaymentAdapter.ViewHolderSelect target;

  @UiThread
  public PaymentAdapter$ViewHolderSelect_ViewBinding(PaymentAdapter.ViewHolderSelect target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_payment_tv_name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_payment_img_icon, "field 'icon'", ImageView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.item_payment_wallet_balance, "field 'balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentAdapter.ViewHolderSelect target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.balance = null;
  }
}
