package com.parse.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.parse.LogInCallback;
import com.parse.ParseAnonymousUtils;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.Collection;

/**
 * Stand-in for Parse's Facebook sign-in: no Facebook here, so it signs a new user in to the Parse
 * server with Parse's anonymous login and sets the current AccessToken.
 */
public final class ParseFacebookUtils {

    public static void initialize(Context context) { }

    public static void logInWithReadPermissionsInBackground(Activity activity, Collection<String> permissions, final LogInCallback callback) {
        ParseAnonymousUtils.logIn(new LogInCallback() {
            @Override
            public void done(ParseUser user, ParseException e) {
                if (user != null) AccessToken.setCurrentAccessToken(new AccessToken());
                callback.done(user, e);
            }
        });
    }

    /**
     * No sign-in activity runs here, so no result is ever this class's.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
