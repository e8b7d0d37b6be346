/*
 * Looks up the five CustomDialog views by id and assigns them to its fields, then clears them
 * again on unbind; each lookup fails if the view is missing or of the wrong type.
 */
package com.bralalia.drop.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralalia.drop.R;

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target) {
    // Without a given root, the dialog window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target, View source) {
    this.target = target;

    // The quoted string names the field in the error thrown when the view cannot be found.
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.dialog_icon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialog_icon'", ImageView.class);
    target.dialog_message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialog_message'", TextView.class);
    target.dialog_btn_negative = Utils.findRequiredViewAsType(source, R.id.dialog_btn_negative, "field 'dialog_btn_negative'", Button.class);
    target.dialog_btn_positive = Utils.findRequiredViewAsType(source, R.id.dialog_btn_positive, "field 'dialog_btn_positive'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.dialog_icon = null;
    target.dialog_message = null;
    target.dialog_btn_negative = null;
    target.dialog_btn_positive = null;
  }
}
