/*
 * Binds the menu header's name text and profile image into a header holder's fields by id, and
 * clears them again on unbind. The constructor fills both fields from the given header view, and
 * unbind can run once, after which the holder no longer refers to those views.
 */
package com.bralalia.drop.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralalia.drop.R;

public class MenuFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private MenuFragment.HeaderViewHolder target;

  @UiThread
  public MenuFragment$HeaderViewHolder_ViewBinding(MenuFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.header_name = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'header_name'", TextView.class);
    target.menu_img_profile = Utils.findRequiredViewAsType(source, R.id.menu_img_profile, "field 'menu_img_profile'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment.HeaderViewHolder target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_name = null;
    target.menu_img_profile = null;
  }
}
