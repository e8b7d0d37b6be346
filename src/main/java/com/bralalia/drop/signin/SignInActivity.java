/*
 * A sign-in screen that acts as the view for SignInPresenter. It binds its widgets with
 * ButterKnife, forwards button and link clicks to the presenter, and carries out the presenter's
 * requests: navigating, showing dialogs and errors, and validating fields. Facebook sign-in runs
 * through ParseFacebookUtils; the result comes back through onActivityResult and then done, and
 * for a new user the presenter asks for a Graph /me request whose response returns through
 * onCompleted. Creating the presenter in onCreate already opens the walkthrough screen.
 */
package com.bralalia.drop.signin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.startidea.base.BaseActivity;

import com.bralalia.drop.MainActivity;
import com.bralalia.drop.R;
import com.bralalia.drop.Utils;
import com.bralalia.drop.forgot.ForgotActivity;
import com.bralalia.drop.signup.SignUpActivity;
import com.bralalia.drop.walkthrough.WalkThroughActivity;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.facebook.ParseFacebookUtils;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

import java.util.List;

public class SignInActivity extends BaseActivity implements SignInView, LogInCallback, GraphRequest.Callback {

    /**
     * Created in onCreate; every click handler and login or Graph callback delegates to it.
     */
    private SignInPresenter presenter;

    @BindView(R.id.login_imgv_logo)
    ImageView login_imgv_logo;

    @NotEmpty(messageId = R.string.error_empty_field, order = 1)
    @BindView(R.id.login_edt_username)
    EditText login_edt_username;

    @NotEmpty(messageId = R.string.error_empty_field, order = 1)
    @BindView(R.id.login_edt_password)
    EditText login_edt_password;

    @BindView(R.id.login_tv_signup)
    TextView login_tv_signup;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before spanable, which sets text and a movement method on
        // login_tv_signup.
        ButterKnife.bind(this);
        // The presenter is created before spanable, because the span's click handler calls
        // presenter.signUpClick.
        presenter = new SignInPresenter(this);

        spanable();

        Utils.facebookHash(this);
    }

    /**
     *
     * Spanable 이용해서.. TextView에 글자 클릭하도록 연결
     */
    private void spanable() {
        String text = getString(R.string.label_signup);
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        // Characters 23 up to 36 (end exclusive) of label_signup become the link, so the string
        // must be at least 36 characters long or setSpan throws.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                presenter.signUpClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Only the color is changed after super, so the rest of the default link styling
                // stays.
                ds.setColor(ContextCompat.getColor(SignInActivity.this, R.color.colorPrimary));
            }
        }, 23, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        login_tv_signup.setText(spannable);
        // LinkMovementMethod is what lets the ClickableSpan receive taps inside the TextView.
        login_tv_signup.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({
            R.id.login_btn,
            R.id.login_btn_facebook,
            R.id.login_forgot_password
    })
    public void onClick(View view) {
        // All three buttons share this handler, so the view id picks the presenter action.
        switch (view.getId()) {
            case R.id.login_btn:
                presenter.loginClick();
                break;
            case R.id.login_btn_facebook:
                presenter.loginFacebookCLick();
                break;
            case R.id.login_forgot_password:
                presenter.forgotClick();
                break;
        }

    }

    @Override
    public String getUsername() {
        return login_edt_username.getText().toString();
    }

    @Override
    public String getPassword() {
        return login_edt_password.getText().toString();

    }

    @Override
    public void showLoginError(String title, String message) {
        super.showErrorDialog(title, message);
    }

    @Override
    public void loginSuccess() {
        // Finishing after starting MainActivity removes the sign-in screen from the back stack.
        startActivity(new Intent(SignInActivity.this, MainActivity.class));
        this.finish();
    }

    @Override
    public void showFacebookLogin(List<String> permissions) {
        // This activity is passed as the LogInCallback, so the Facebook login result arrives in
        // done.
        ParseFacebookUtils.logInWithReadPermissionsInBackground(this, permissions, this);
    }

    @Override
    public void showSignUp() {
        Intent intent = new Intent(this, SignUpActivity.class);
        startActivity(intent);
    }

    @Override
    public void showForgot() {
        Intent intent = new Intent(this, ForgotActivity.class);
        startActivity(intent);
    }

    @Override
    public void showLoadingDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideLoadingDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void showWalkThrough() {
        Intent intent = new Intent(this, WalkThroughActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean isValidInput() {
        // FormValidator checks this object's annotated fields and shows an error popup through the
        // callback when one fails.
        if(!FormValidator.validate(this, new SimpleErrorPopupCallback(this))){
            return false;
        }

        return true;
    }

    @Override
    public void executeGraphRequest(Bundle parameters) {
        // Requests the /me profile with the current Facebook access token; since this activity is
        // the callback, the response arrives in onCompleted.
        GraphRequest graphRequest = new GraphRequest(AccessToken.getCurrentAccessToken(),
                "/me", parameters, HttpMethod.GET, this);
        graphRequest.executeAsync();
    }

    @Override
    public void done(final ParseUser user, final ParseException err) {
        presenter.loginFacebookDone(user, err);
    }

    /**
     * 페이스북 로그인 result를 ParseFacebookUtils로 전달
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so ParseFacebookUtils can finish the Facebook login started in
        // showFacebookLogin, which then calls done.
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCompleted(GraphResponse response) {
        // Hands the Graph response to the presenter, which saves the profile to the Parse user.
        presenter.graphCompleted(response);
    }
}
