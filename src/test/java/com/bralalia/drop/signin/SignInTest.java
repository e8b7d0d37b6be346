/*
 * Tests SignInActivity against Parse. open starts the screen and checks that it first launches the
 * walkthrough, so that later checks of the started screen see what sign-in itself starts. login
 * types a username and password and taps the button, and next peeks at the next started activity
 * without taking it. The tests cover password login, empty fields, a wrong password, Facebook
 * login for a new and a returning user, failure callbacks, and the forgot link.
 */
package com.bralalia.drop.signin;

import android.widget.EditText;

import com.bralalia.drop.AppTest;
import com.bralalia.drop.MainActivity;
import com.bralalia.drop.R;
import com.bralalia.drop.forgot.ForgotActivity;
import com.bralalia.drop.walkthrough.WalkThroughActivity;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in: username and password, Facebook, and the forgot-password link. */
public class SignInTest extends AppTest {

    private SignInActivity open() {
        SignInActivity activity = start(SignInActivity.class);
        assertEquals(WalkThroughActivity.class.getName(), nextStarted(activity));
        return activity;
    }

    private static void login(SignInActivity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.login_edt_username)).setText(username);
        ((EditText) activity.findViewById(R.id.login_edt_password)).setText(password);
        click(activity, R.id.login_btn);
    }

    private static Object next(SignInActivity activity) {
        // Peeking leaves the intent in place so that nextStarted can still read it afterwards, and
        // it returns null until something has been started.
        return shadowOf(activity).peekNextStartedActivity();
    }

    @Test
    public void passwordLoginOpensMain() throws Exception {
        String username = signUp().getUsername();
        // Logging out first means that only the login under test can set the current user.
        ParseUser.logOut();
        SignInActivity activity = open();
        login(activity, username, "secret");
        await(() -> next(activity) != null);
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertEquals(username, ParseUser.getCurrentUser().getUsername());
    }

    @Test
    public void emptyFieldShowsItsError() {
        SignInActivity activity = open();
        // Both fields share one empty-field message.
        String required = activity.getString(R.string.error_empty_field);
        login(activity, "", "x");
        assertEquals(required, ((EditText) activity.findViewById(R.id.login_edt_username)).getError());
        // The second attempt fills the username, so only the password is blank.
        login(activity, "x", "");
        assertEquals(required, ((EditText) activity.findViewById(R.id.login_edt_password)).getError());
        // Validation errors show on the fields only, and no alert dialog may appear.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void wrongPasswordShowsLoginError() throws Exception {
        String username = signUp().getUsername();
        ParseUser.logOut();
        SignInActivity activity = open();
        login(activity, username, "wrong");
        // A refused login shows the server's message and starts no screen.
        assertErrorDialog("Login Error", "Invalid username/password.");
        assertNull(next(activity));
    }

    @Test
    public void facebookNewUserSavesGraphProfileAndKnownUserGoesStraightOn() throws Exception {
        // Registered so that Picasso can load the Facebook profile picture under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
        String id = facebookLogin();
        JSONObject row = serverRow("_User", id);
        assertEquals("Test " + id, row.getString("name"));
        assertEquals("Test", row.getString("first_name"));
        assertEquals(id, row.getString("last_name"));
        assertEquals(id + "@example.com", row.getString("email"));
        assertEquals("File", row.getJSONObject("picture").getString("__type"));

        // Renaming, logging out and logging in again must return the same user id and keep
        // "Known", so a known user's profile is not overwritten.
        ParseUser.getCurrentUser().put("name", "Known");
        ParseUser.getCurrentUser().save();
        ParseUser.logOut();
        assertEquals(id, facebookLogin());
        assertEquals("Known", serverRow("_User", id).getString("name"));
    }

    private String facebookLogin() {
        SignInActivity activity = open();
        click(activity, R.id.login_btn_facebook);
        await(() -> next(activity) != null);
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        return ParseUser.getCurrentUser().getObjectId();
    }

    @Test
    public void facebookFailureShowsLoginError() {
        SignInActivity activity = open();
        // Calls the login callback directly: an exception's message is shown, and a null user with
        // no exception shows "error".
        activity.done(null, new ParseException(ParseException.CONNECTION_FAILED, "offline"));
        assertErrorDialog("Login Error", "offline");
        activity.done(null, null);
        assertErrorDialog("Login Error", "error");
    }

    @Test
    public void forgotLinkOpensForgotAndBackCloses() {
        SignInActivity activity = open();
        click(activity, R.id.login_forgot_password);
        // Starts ForgotActivity with the exact intent that sign-in launched, and the home menu
        // item must finish it.
        ForgotActivity forgot = start(ForgotActivity.class, shadowOf(activity).getNextStartedActivity());
        shadowOf(forgot).clickMenuItem(android.R.id.home);
        assertTrue(forgot.isFinishing());
    }
}
