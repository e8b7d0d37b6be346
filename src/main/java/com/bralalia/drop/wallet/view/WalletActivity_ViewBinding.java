/*
 * Looks up the available-balance TextView in a view tree and stores it on the WalletActivity's
 * field; unbind clears that field and drops the held activity. The one-argument constructor
 * searches the activity's whole window decor view.
 */
package com.bralalia.drop.wallet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralalia.drop.R;

/**
 * Binds the balance text from the activity's decor view.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    target.wallet_tv_available_balance = Utils.findRequiredViewAsType(source, R.id.wallet_tv_available_balance, "field 'wallet_tv_available_balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // Checking target before clearing it makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wallet_tv_available_balance = null;
  }
}
