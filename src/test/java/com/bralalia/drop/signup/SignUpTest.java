/*
 * Tests SignUpActivity: reaching it from sign-in's "Register here" link, its empty-field checks,
 * the Parse user it saves, and the error for an email already in use. FIELDS gives the form's
 * order, and fill types one value into each field in that order and then taps the sign-up button.
 */
package com.bralalia.drop.signup;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.bralalia.drop.AppTest;
import com.bralalia.drop.MainActivity;
import com.bralalia.drop.R;
import com.bralalia.drop.signin.SignInActivity;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up: opened from sign-in's link, its required fields, the Parse user it creates, and its error. */
public class SignUpTest extends AppTest {

    /**
     * The order is first name, last name, mobile, email, password, and fill reads its values by
     * the same index.
     */
    private static final int[] FIELDS = {R.id.signup_edt_first_name, R.id.signup_edt_last_name,
            R.id.signup_edt_mobile_number, R.id.signup_edt_email, R.id.signup_edt_password};

    private static void fill(SignUpActivity activity, String... values) {
        // values needs at least five entries, one per field, or this throws
        // ArrayIndexOutOfBoundsException, and any extra values are ignored.
        for (int i = 0; i < FIELDS.length; i++) ((EditText) activity.findViewById(FIELDS[i])).setText(values[i]);
        click(activity, R.id.signup_btn);
    }

    @Test
    public void signUpFromSignInLinkCreatesUserAndOpensMain() throws Exception {
        SignInActivity signIn = start(SignInActivity.class);
        // Takes the walkthrough launch out of the queue, so the next started activity is the one
        // the link opens.
        shadowOf(signIn).getNextStartedActivity();
        TextView link = signIn.findViewById(R.id.login_tv_signup);
        Spanned text = (Spanned) link.getText();
        // The link text is a Spanned, and its first clickable span must cover exactly "Register
        // here".
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("Register here", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        spans[0].onClick(link);
        // SignUpActivity is started with the intent that the span's click launched.
        SignUpActivity activity = start(SignUpActivity.class, shadowOf(signIn).getNextStartedActivity());

        // A random address keeps the new account from colliding with one already on the server.
        String email = UUID.randomUUID() + "@example.com";
        fill(activity, "Ann", "Lee", "0123456", email, "secret");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        JSONObject row = serverRow("_User", ParseUser.getCurrentUser().getObjectId());
        // The email doubles as the username, and the name is the first and last name joined by a
        // space.
        assertEquals(email, row.getString("username"));
        assertEquals(email, row.getString("email"));
        assertEquals("Ann Lee", row.getString("name"));
        assertEquals("Ann", row.getString("first_name"));
        assertEquals("Lee", row.getString("last_name"));
        assertEquals("0123456", row.getString("mobile_number"));
    }

    @Test
    public void eachEmptyFieldShowsItsError() {
        SignUpActivity activity = start(SignUpActivity.class);
        for (int empty = 0; empty < FIELDS.length; empty++) {
            // A fresh array on each pass blanks only one index, so for empty = 3 only the email is
            // left blank.
            String[] values = {"a", "b", "c", "d", "e"};
            values[empty] = "";
            fill(activity, values);
            EditText field = activity.findViewById(FIELDS[empty]);
            assertEquals(activity.getString(R.string.error_empty_field), field.getError());
            // The error is cleared so that each field starts the next pass without a leftover
            // error.
            field.setError(null);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Empty fields must open no dialog and start no screen.
        assertNull(nextStarted(activity));
    }

    @Test
    public void takenEmailShowsSignupError() throws Exception {
        // Reuses the email of an existing account so that the server refuses the sign-up.
        String email = signUp().getEmail();
        SignUpActivity activity = start(SignUpActivity.class);
        fill(activity, "Ann", "Lee", "0123456", email, "secret");
        assertErrorDialog("Signup Error", "Account already exists for this username.");
        assertNull(nextStarted(activity));
    }
}
