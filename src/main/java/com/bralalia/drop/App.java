/*
 * Starts Crashlytics through Fabric, stores the instance for getInstance, then configures Parse
 * with the app id and server URL from string resources and the local datastore turned on, and
 * finally sets up Parse's Facebook login support.
 */
package com.bralalia.drop;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.parse.Parse;
import com.parse.facebook.ParseFacebookUtils;

import io.fabric.sdk.android.Fabric;

public class App extends Application {

    private static App baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        baseApplication = this;

        // Configure Parse with the local datastore enabled
        Parse.Configuration.Builder builder = new Parse.Configuration.Builder(this);
        builder.applicationId(getString(R.string.parse_app_id));
        builder.server(getString(R.string.parse_server_url));
        builder.enableLocalDataStore();

        Parse.initialize(builder.build());

        ParseFacebookUtils.initialize(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return baseApplication;
    }
}
