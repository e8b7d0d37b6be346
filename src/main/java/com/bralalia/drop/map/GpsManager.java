/*
 * Obtains repeated location fixes for an activity in three steps. getGpsLocation stores the
 * listener and asks Dexter for fine location permission. A grant starts a settings check against
 * the shared locationRequest. A passed check, or an OK from the settings dialog, starts fused
 * updates. Each update's newest fix goes to the stored listener, and a refusal or a canceled
 * dialog calls onLocationDenied. The host activity must pass its results into onActivityResult for
 * the dialog path to finish.
 */
package com.bralalia.drop.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentSender;
import android.location.Location;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Gets GPS fixes for a screen: the location permission, then the GPS settings check, then fused
 * updates handed to its LocationListener until removeLocationUpdates.
 */
public class GpsManager implements PermissionListener, OnSuccessListener<LocationSettingsResponse>, OnFailureListener {

    public interface LocationListener {
        /**
         * Called once per delivered batch, with that batch's most recent fix.
         */
        void onLocationResult(Location location);

        /**
         * The permission was refused or the GPS settings dialog was canceled.
         */
        void onLocationDenied();
    }

    private Activity activity;
    private LocationListener listener;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * One request object serves both the settings check and the update request, so the check tests
     * the same interval and priority the updates will use.
     */
    private LocationRequest locationRequest = new LocationRequest();

    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // A batch can hold several fixes; only the last is passed on, to whichever listener
            // getGpsLocation stored most recently.
            listener.onLocationResult(locationResult.getLastLocation());
        }
    };

    public GpsManager(Activity activity) {
        this.activity = activity;
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
        // The timing constants come from MapView, the same values MapFragment uses for its own
        // request.
        locationRequest.setInterval(MapView.UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setFastestInterval(MapView.FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void getGpsLocation(LocationListener listener) {
        // Stored before the permission check because every later callback reports through this
        // field; a second call replaces the listener for updates already running.
        this.listener = listener;
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(this).check();
    }

    public void removeLocationUpdates() {
        // The same callback object that requestLocationUpdates registered is passed here, which is
        // what identifies the updates to stop.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    /**
     * The host passes every result here; only the GPS settings dialog's is handled.
     */
    public void onActivityResult(int requestCode, int resultCode) {
        // Results other than OK and CANCELED for this code are ignored.
        if (requestCode != MapView.REQUEST_CHECK_GPS_SETTINGS) return;
        if (resultCode == Activity.RESULT_OK) {
            requestLocationUpdates();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onLocationDenied();
        }
    }

    /**
     * Both callers, onSuccess and an OK settings result, are reached after the permission grant
     * path.
     */
    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        // Callbacks run on the looper of the thread making this call, which is the UI thread when
        // it comes from the listener callbacks.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        // The check is asynchronous; its outcome returns through onSuccess or onFailure on this
        // object.
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build());
        task.addOnSuccessListener(this);
        task.addOnFailureListener(this);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        listener.onLocationDenied();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Goes straight to the system prompt without showing a rationale.
        token.continuePermissionRequest();
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        requestLocationUpdates();
    }

    /**
     * GPS is off: the settings dialog's answer comes back through onActivityResult.
     */
    @Override
    public void onFailure(@NonNull Exception e) {
        try {
            ((ResolvableApiException) e).startResolutionForResult(activity, MapView.REQUEST_CHECK_GPS_SETTINGS);
        } catch (IntentSender.SendIntentException sendEx) {
            // If the dialog cannot be launched, only the stack trace is printed and the listener
            // is not called.
            sendEx.printStackTrace();
        }
    }
}
