/*
 * Binds the activity's payment list view by id and clears it on unbind. The one-argument
 * constructor searches the activity's whole window decor view, so it works only after the content
 * view is set; unbinding twice throws.
 */
package com.bralalia.drop.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralalia.drop.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.payment_recycler_view_method = Utils.findRequiredViewAsType(source, R.id.payment_recycler_view_method, "field 'payment_recycler_view_method'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's list field is null, so later list calls would fail.
    target.payment_recycler_view_method = null;
  }
}
