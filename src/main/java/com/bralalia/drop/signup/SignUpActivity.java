/*
 * Hosts the sign-up form and acts as the view side of a presenter pair. Button clicks and the back
 * menu go to SignUpPresenter, which calls back through SignUpView to validate, read the field
 * text, show or hide progress and navigate. The five EditText fields are filled by
 * ButterKnife.bind in onCreate, so the getters must not run before that. Validation comes from the
 * @NotEmpty annotations on those fields, read by FormValidator.
 */
package com.bralalia.drop.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.startidea.base.BaseActivity;

import com.bralalia.drop.MainActivity;
import com.bralalia.drop.R;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

public class SignUpActivity extends BaseActivity implements SignUpView {

    private SignUpPresenter presenter;

    /**
     * All five fields carry the same rule with order 1; a field that fails it is reported with the
     * error_empty_field string.
     */
    @NotEmpty(messageId = R.string.error_empty_field, order = 1)
    @BindView(R.id.signup_edt_first_name)
    EditText signup_edt_first_name;

    @NotEmpty(messageId = R.string.error_empty_field, order = 1)
    @BindView(R.id.signup_edt_last_name)
    EditText signup_edt_last_name;

    @NotEmpty(messageId = R.string.error_empty_field, order = 1)
    @BindView(R.id.signup_edt_mobile_number)
    EditText signup_edt_mobile_number;

    @NotEmpty(messageId = R.string.error_empty_field, order = 1)
    @BindView(R.id.signup_edt_email)
    EditText signup_edt_email;

    @NotEmpty(messageId = R.string.error_empty_field, order = 1)
    @BindView(R.id.signup_edt_password)
    EditText signup_edt_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Binding must follow setContentView, because it looks the annotated views up in the
        // inflated layout. The presenter is built afterwards so that any call back into the
        // getters finds non-null fields.
        ButterKnife.bind(this);

        // Enable back menu
        enableBackMenu();

        // Instantiate presenter
        this.presenter = new SignUpPresenter(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow arrives as android.R.id.home. The presenter turns it into
        // close(), and the event still falls through to the superclass.
        if(item.getItemId() ==  android.R.id.home) {

            // Forward back navigation to the presenter
            presenter.backClick();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.signup_btn)
    public void onClick(View view) {

        // The binding attaches this handler only to signup_btn, so the check passes for every
        // click it wires.
        if(view.getId() == R.id.signup_btn) {

            // Send signup button click event to presenter
            presenter.signUpClick();
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public boolean isValidInput() {
        // Runs FormValidator over this activity's annotated fields, and SimpleErrorPopupCallback
        // shows any failure as a popup. A false result makes signUpClick return before any network
        // call.
        return FormValidator.validate(this, new SimpleErrorPopupCallback(this));
    }

    @Override
    public String getFirstName() {
        // The getters return the raw text with no trimming.
        return signup_edt_first_name.getText().toString();
    }

    @Override
    public String getLastname() {
        return signup_edt_last_name.getText().toString();
    }

    @Override
    public String getMobile() {
        return signup_edt_mobile_number.getText().toString();
    }

    @Override
    public String getEmail() {
        return signup_edt_email.getText().toString();
    }

    @Override
    public String getPassword() {
        return signup_edt_password.getText().toString();
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void gotoMain() {

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish() removes the form from the back stack, so pressing back in MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void showLoginError(String title, String message) {
        // Reuses the base class error dialog with the title and message the presenter passes.
        super.showErrorDialog(title, message);
    }
}
