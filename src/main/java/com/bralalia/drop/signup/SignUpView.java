/*
 * Operations SignUpPresenter calls on the sign-up screen: validating input, reading five form
 * values, showing progress, navigating and reporting errors.
 */
package com.bralalia.drop.signup;

public interface SignUpView {

    void close();

    boolean isValidInput();

    String getFirstName();
    String getLastname();
    String getMobile();
    String getEmail();
    String getPassword();

    void showProgressDialog();
    void hideProgressDialog();

    void gotoMain();

    void showLoginError(String title, String message);
}
