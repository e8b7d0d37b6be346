/*
 * Drives sign-up by checking the form through the view, then building a ParseUser from the entered
 * values and registering it in the background. On success the user is sent to the main screen; on
 * failure the error message is shown.
 */
package com.bralalia.drop.signup;

import co.startidea.architecture.presentation.presenter.BasePresenter;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

public class SignUpPresenter extends BasePresenter<SignUpView> {

    public SignUpPresenter(SignUpView view) {
        super(view);
    }

    public void backClick() {

        view.close();
    }

    public void signUpClick() {

        // Invalid input returns before the progress dialog appears, so there is nothing to hide.
        if(!view.isValidInput()) {
            return;
        }

        view.showProgressDialog();

        String firstName = view.getFirstName();
        String lastname = view.getLastname();
        String mobilePhone = view.getMobile();
        String email = view.getEmail();
        String password = view.getPassword();

        ParseUser user = new ParseUser();
        // The email serves as both the username and the email address.
        user.setUsername(email);
        user.setPassword(password);
        user.setEmail(email);
        // The full name joins the two parts with one space; for example, Ann and Lee give "Ann
        // Lee".
        user.put("name", firstName + " " + lastname);
        user.put("first_name", firstName);
        user.put("last_name", lastname);
        user.put("mobile_number", mobilePhone);

        // Invoke signUpInBackground
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(ParseException e) {

                // The dialog is hidden on both outcomes, before either navigation or the error.
                view.hideProgressDialog();
                if (e == null) {
                    view.gotoMain();

                } else {
                    view.showLoginError("Signup Error", e.getMessage());

                }
            }
        });
    }
}
