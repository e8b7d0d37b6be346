package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for Google Play services' location entry point: hands out the stand-in clients, which
 * work over the platform LocationManager.
 */
public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
