package com.bralalia.drop.signin;

import android.widget.EditText;

import com.bralalia.drop.AppTest;
import com.bralalia.drop.MainActivity;
import com.bralalia.drop.R;
import com.bralalia.drop.forgot.ForgotActivity;
import com.bralalia.drop.walkthrough.WalkThroughActivity;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
        activity.findViewById(R.id.login_btn).performClick();
    }

    private static Object next(SignInActivity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    @Test
    public void passwordLoginOpensMain() throws Exception {
        String username = signUp().getUsername();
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
        String required = activity.getString(R.string.error_empty_field);
        login(activity, "", "x");
        assertEquals(required, ((EditText) activity.findViewById(R.id.login_edt_username)).getError());
        login(activity, "x", "");
        assertEquals(required, ((EditText) activity.findViewById(R.id.login_edt_password)).getError());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void wrongPasswordShowsLoginError() throws Exception {
        String username = signUp().getUsername();
        ParseUser.logOut();
        SignInActivity activity = open();
        login(activity, username, "wrong");
        assertErrorDialog("Login Error", "Invalid username/password.");
        assertNull(next(activity));
    }

    @Test
    public void facebookNewUserSavesGraphProfileThenOpensMain() throws Exception {
        SignInActivity activity = open();
        activity.findViewById(R.id.login_btn_facebook).performClick();
        await(() -> next(activity) != null);
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        String id = ParseUser.getCurrentUser().getObjectId();
        ParseUser saved = ParseUser.getQuery().get(id);
        assertEquals("Test " + id, saved.getString("name"));
        assertEquals("Test", saved.getString("first_name"));
        assertEquals(id, saved.getString("last_name"));
        assertEquals(id + "@example.com", saved.getEmail());
        ParseFile picture = saved.getParseFile("picture");
        assertTrue(picture.getData().length > 0);
    }

    @Test
    public void facebookKnownUserGoesStraightOnAndFailureShowsLoginError() throws Exception {
        ParseUser known = ParseUser.logIn(signUp().getUsername(), "secret");
        SignInActivity activity = open();
        activity.done(known, null);
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        activity.done(null, new ParseException(ParseException.CONNECTION_FAILED, "offline"));
        assertErrorDialog("Login Error", "offline");
        activity.done(null, null);
        assertErrorDialog("Login Error", "error");
    }

    @Test
    public void forgotLinkOpensForgotAndBackCloses() {
        SignInActivity activity = open();
        activity.findViewById(R.id.login_forgot_password).performClick();
        ForgotActivity forgot = start(ForgotActivity.class, shadowOf(activity).getNextStartedActivity());
        shadowOf(forgot).clickMenuItem(android.R.id.home);
        assertTrue(forgot.isFinishing());
    }
}
