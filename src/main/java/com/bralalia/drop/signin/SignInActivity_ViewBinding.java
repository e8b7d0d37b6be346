/*
 * Wires SignInActivity to its layout. The constructor looks up four views by id, stores them in
 * the activity's fields, and attaches debouncing click listeners to three views that all call the
 * activity's onClick. unbind reverses this by clearing those fields and listeners, and it may be
 * called only once, because a second call finds target already null.
 */
package com.bralalia.drop.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralalia.drop.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View loginBtnView;
  private View loginBtnFacebookView;
  private View loginForgotPasswordView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.login_edt_username = Utils.findRequiredViewAsType(source, R.id.login_edt_username, "field 'login_edt_username'", EditText.class);
    target.login_edt_password = Utils.findRequiredViewAsType(source, R.id.login_edt_password, "field 'login_edt_password'", EditText.class);
    target.login_tv_signup = Utils.findRequiredViewAsType(source, R.id.login_tv_signup, "field 'login_tv_signup'", TextView.class);
    target.login_imgv_logo = Utils.findRequiredViewAsType(source, R.id.login_imgv_logo, "field 'login_imgv_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    loginBtnView = view;
    // DebouncingOnClickListener filters repeated clicks before calling doClick; the activity's
    // onClick then picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_facebook, "method 'onClick'");
    loginBtnFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgot_password, "method 'onClick'");
    loginForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_edt_username = null;
    target.login_edt_password = null;
    target.login_tv_signup = null;
    target.login_imgv_logo = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginBtnFacebookView.setOnClickListener(null);
    loginBtnFacebookView = null;
    loginForgotPasswordView.setOnClickListener(null);
    loginForgotPasswordView = null;
  }
}
