/*
 * Looks up the required navigation view by id, stores it in the fragment's field and nulls it on
 * unbind; a missing view or a wrong type fails at bind time, and unbinding twice throws.
 */
package com.bralalia.drop.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralalia.drop.R;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  @UiThread
  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    target.me_nav = Utils.findRequiredViewAsType(source, R.id.me_nav, "field 'me_nav'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above rejects any later unbind.
    this.target = null;

    target.me_nav = null;
  }
}
