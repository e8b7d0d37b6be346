package com.google.android.gms.location;

/**
 * Stand-in for a fused location request. The stand-in client delivers every platform GPS fix, so
 * the settings are accepted and not kept.
 */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }
}
