/*
 * Connects SignUpActivity's annotated fields and its onClick handler to the views under a root,
 * and later disconnects them. The constructor fills each EditText field by id and type. It also
 * wraps the sign-up button's click in a DebouncingOnClickListener that forwards to target.onClick.
 * unbind reverses this and may run only once.
 */
package com.bralalia.drop.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralalia.drop.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View signupBtn;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, so a
    // layout change fails here at bind time rather than later as a null.
    target.signup_edt_first_name = Utils.findRequiredViewAsType(source, R.id.signup_edt_first_name, "field 'signup_edt_first_name'", EditText.class);
    target.signup_edt_last_name = Utils.findRequiredViewAsType(source, R.id.signup_edt_last_name, "field 'signup_edt_last_name'", EditText.class);
    target.signup_edt_mobile_number = Utils.findRequiredViewAsType(source, R.id.signup_edt_mobile_number, "field 'signup_edt_mobile_number'", EditText.class);
    target.signup_edt_email = Utils.findRequiredViewAsType(source, R.id.signup_edt_email, "field 'signup_edt_email'", EditText.class);
    target.signup_edt_password = Utils.findRequiredViewAsType(source, R.id.signup_edt_password, "field 'signup_edt_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signup_btn, "method 'onClick'");
    // The button is kept so that unbind can remove its listener.
    signupBtn = view;
    // The debouncing listener drops a repeat tap that comes in quick succession, so a double tap
    // does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // target acts as the bound flag; it is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signup_edt_first_name = null;
    target.signup_edt_last_name = null;
    target.signup_edt_mobile_number = null;
    target.signup_edt_email = null;
    target.signup_edt_password = null;

    signupBtn.setOnClickListener(null);
    signupBtn = null;
  }
}
