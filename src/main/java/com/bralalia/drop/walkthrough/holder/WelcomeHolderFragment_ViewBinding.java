/*
 * Fills WelcomeHolderFragment's three view fields from the inflated page layout and clears them
 * again on unbind. A missing or wrongly typed view makes construction throw instead of leaving a
 * null field.
 */
package com.bralalia.drop.walkthrough.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralalia.drop.R;

public class WelcomeHolderFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also makes it the marker for whether the bindings are still live.
   */
  private WelcomeHolderFragment target;

  @UiThread
  public WelcomeHolderFragment_ViewBinding(WelcomeHolderFragment target, View source) {
    this.target = target;

    target.welcome_img = Utils.findRequiredViewAsType(source, R.id.welcome_img, "field 'welcome_img'", ImageView.class);
    target.welcome_tv_title = Utils.findRequiredViewAsType(source, R.id.welcome_tv_title, "field 'welcome_tv_title'", TextView.class);
    target.welcome_tv_description = Utils.findRequiredViewAsType(source, R.id.welcome_tv_description, "field 'welcome_tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeHolderFragment target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcome_img = null;
    target.welcome_tv_title = null;
    target.welcome_tv_description = null;
  }
}
