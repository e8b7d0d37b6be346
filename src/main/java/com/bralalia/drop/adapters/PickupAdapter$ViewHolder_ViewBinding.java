/*
 * Binds a pickup row holder's name TextView from its row view and releases it on unbind. A second
 * unbind throws IllegalStateException.
 */
package com.bralalia.drop.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralalia.drop.R;

public class PickupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickupAdapter.ViewHolder target;

  @UiThread
  public PickupAdapter$ViewHolder_ViewBinding(PickupAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup runs under the given row view, so each row binds its own TextView. It fails if
    // the view is missing or is not a TextView.
    target.item_pickup_tv_name = Utils.findRequiredViewAsType(source, R.id.item_pickup_tv_name, "field 'item_pickup_tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_pickup_tv_name = null;
  }
}
