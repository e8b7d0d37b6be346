package com.facebook;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.parse.Parse;
import com.parse.ParseUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a Graph request: whatever the path, it answers as "/me", on the main thread, with a
 * stand-in profile of the signed-in Parse user (name "Test &lt;objectId&gt;", email
 * "&lt;objectId&gt;@example.com", picture.data.url an android.resource URI of the app's icon, which
 * Picasso loads).
 */
public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.callback = callback;
    }

    public void executeAsync() {
        final GraphResponse response = new GraphResponse(me());
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response));
    }

    private static JSONObject me() {
        String id = ParseUser.getCurrentUser().getObjectId();
        Context context = Parse.getApplicationContext();
        String picture = "android.resource://" + context.getPackageName() + "/" + context.getApplicationInfo().icon;
        try {
            return new JSONObject().put("name", "Test " + id).put("first_name", "Test").put("last_name", id)
                    .put("email", id + "@example.com")
                    .put("picture", new JSONObject().put("data", new JSONObject().put("url", picture)));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
