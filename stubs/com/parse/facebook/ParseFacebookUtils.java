package com.parse.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.AccessToken;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

import bolts.Task;

/**
 * Stand-in for Parse's Facebook sign-in: no Facebook here, so it signs in to the Parse server with
 * Parse's anonymous login under an id kept on the device (the device's "Facebook account": new on
 * the first sign-in, known after it) and sets the current AccessToken.
 */
public final class ParseFacebookUtils {

    public static void initialize(Context context) { }

    public static void logInWithReadPermissionsInBackground(Activity activity, Collection<String> permissions, final LogInCallback callback) {
        SharedPreferences account = activity.getSharedPreferences("facebook", Context.MODE_PRIVATE);
        String id = account.getString("id", UUID.randomUUID().toString());
        account.edit().putString("id", id).apply();
        ParseUser.logInWithInBackground("anonymous", Collections.singletonMap("id", id)).continueWith(task -> {
            if (task.getResult() != null) AccessToken.setCurrentAccessToken(new AccessToken());
            callback.done(task.getResult(), (ParseException) task.getError());
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * No sign-in activity runs here, so no result is ever this class's.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
