package com.google.android.gms.location;

/**
 * Stand-in for the fused location callback; FusedLocationProviderClient calls it with each fix.
 */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) { }
}
