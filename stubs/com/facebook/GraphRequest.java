package com.facebook;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.parse.Parse;
import com.parse.ParseUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a Graph request: whatever the path, it answers as "/me" with a stand-in profile of
 * the signed-in Parse user (name "Test &lt;objectId&gt;", email "&lt;objectId&gt;@example.com",
 * picture.data.url a file:// PNG in the app's cache dir), on the main thread.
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
        File picture = new File(Parse.getApplicationContext().getCacheDir(), "graph_picture.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            JSONObject data = new JSONObject().put("url", Uri.fromFile(picture).toString());
            return new JSONObject().put("name", "Test " + id).put("first_name", "Test")
                    .put("last_name", id).put("email", id + "@example.com")
                    .put("picture", new JSONObject().put("data", data));
        } catch (IOException | JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
