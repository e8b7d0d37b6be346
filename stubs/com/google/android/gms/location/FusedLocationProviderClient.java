package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the fused location client: each fix of the platform GPS provider (under Robolectric,
 * each simulated one) reaches the callback as a one-fix LocationResult on the given looper; a new
 * request for the same callback replaces the earlier one, and any client removes it, as with the
 * real service. The request's intervals are not applied.
 */
public class FusedLocationProviderClient {

    private final LocationManager locationManager;
    private static final Map<LocationCallback, Runnable> removals = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        removals.put(callback, () -> locationManager.removeUpdates(listener));
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener, looper);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        Runnable removal = removals.remove(callback);
        if (removal != null) removal.run();
    }
}
