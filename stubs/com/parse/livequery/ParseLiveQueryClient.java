package com.parse.livequery;

import android.content.Context;
import android.util.Log;

import com.parse.Parse;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Replacement for Parse's LiveQuery client: speaks parse-server's LiveQuery websocket protocol over
 * OkHttp, at the server and with the application id of the app's parse_server_url and parse_app_id
 * strings, and turns each event's object into a ParseObject.
 */
public class ParseLiveQueryClient {

    /** Hands out the one client of the process, connected on first use. */
    public static class Factory {
        private static ParseLiveQueryClient client;

        public static synchronized ParseLiveQueryClient getClient() {
            if (client == null) client = new ParseLiveQueryClient(Parse.getApplicationContext());
            return client;
        }
    }

    private static final String TAG = "ParseLiveQueryClient";
    private static final List<String> RESERVED = Arrays.asList("className", "objectId", "createdAt", "updatedAt", "ACL");

    private final WebSocket socket;
    private final Map<ParseQuery<?>, Integer> requestIds = new HashMap<>();
    private final Map<Integer, SubscriptionHandling<?>> subscriptions = new ConcurrentHashMap<>();
    private int lastRequestId;

    private ParseLiveQueryClient(Context context) {
        // OkHttp takes the http URL and speaks ws to it; messages sent before the socket opens wait.
        Request request = new Request.Builder().url(string(context, "parse_server_url")).build();
        socket = new OkHttpClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                dispatch(text);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.e(TAG, "LiveQuery connection failed", t);
            }
        });
        ParseUser user = ParseUser.getCurrentUser();
        send(json("op", "connect", "applicationId", string(context, "parse_app_id"),
                "sessionToken", user == null ? null : user.getSessionToken()));
    }

    public synchronized <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query) {
        SubscriptionHandling<T> handling = new SubscriptionHandling<>(query);
        requestIds.put(query, ++lastRequestId);
        subscriptions.put(lastRequestId, handling);
        // The query's constraints are not sent, only an empty where, so the server reports every
        // object of the class; Parse's own client sends the query's conditions.
        send(json("op", "subscribe", "requestId", lastRequestId,
                "query", json("className", query.getClassName(), "where", new JSONObject())));
        return handling;
    }

    public synchronized <T extends ParseObject> void unsubscribe(ParseQuery<T> query) {
        Integer requestId = requestIds.remove(query);
        if (requestId == null) return;
        subscriptions.remove(requestId);
        send(json("op", "unsubscribe", "requestId", requestId));
    }

    private void send(JSONObject message) {
        socket.send(message.toString());
    }

    /** Event messages carry an object; the others (connected, subscribed, errors) are ignored. */
    private void dispatch(String text) {
        try {
            JSONObject message = new JSONObject(text);
            JSONObject object = message.optJSONObject("object");
            SubscriptionHandling<?> handling = subscriptions.get(message.optInt("requestId"));
            if (object == null || handling == null) return;
            handling.onEvent(SubscriptionHandling.Event.valueOf(message.getString("op").toUpperCase(Locale.ROOT)),
                    toParseObject(object));
        } catch (JSONException e) {
            Log.e(TAG, "Bad LiveQuery message: " + text, e);
        }
    }

    private static ParseObject toParseObject(JSONObject json) throws JSONException {
        ParseObject object = ParseObject.createWithoutData(json.getString("className"), json.getString("objectId"));
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Server fields such as createdAt and ACL are skipped, so these objects lack them,
            // unlike those of Parse's client.
            if (!RESERVED.contains(key)) object.put(key, decode(json.get(key)));
        }
        return object;
    }

    private static Object decode(Object value) throws JSONException {
        if (!(value instanceof JSONObject)) return value;
        JSONObject json = (JSONObject) value;
        switch (json.optString("__type")) {
            case "GeoPoint":
                return new ParseGeoPoint(json.getDouble("latitude"), json.getDouble("longitude"));
            case "Pointer":
                return ParseObject.createWithoutData(json.getString("className"), json.getString("objectId"));
            // Any other typed value, a Date for one, stays a raw JSONObject; Parse's own client
            // decodes it to its Java type.
            default:
                return json;
        }
    }

    /** A JSON object of the given name and value pairs, leaving out null values. */
    private static JSONObject json(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) map.put((String) pairs[i], pairs[i + 1]);
        }
        return new JSONObject(map);
    }

    private static String string(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
