/*
 * Operations SignInPresenter calls on the sign-in screen: reading credentials, validating input,
 * showing dialogs and errors, navigating, and starting Facebook login and Graph requests.
 */
package com.bralalia.drop.signin;

import android.os.Bundle;

import java.util.List;

public interface SignInView {

    String getUsername();

    String getPassword();

    void showLoginError(String title, String message);

    void loginSuccess();

    void showFacebookLogin(List<String> permissions);

    void showSignUp();

    void showForgot();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showWalkThrough();


    boolean isValidInput();

    void executeGraphRequest(Bundle parameters);
}
