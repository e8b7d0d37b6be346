/*
 * Drives location setup for MapView as a chain of callbacks. The constructor asks for the map, the
 * ready map leads to a permission request, and a grant leads to a settings check. Working settings
 * lead to starting the GPS service, and the bound service to subscribing to its first location
 * mission and starting fused updates. The view makes every Android call, and this class only picks
 * the next step; location fixes are only logged.
 */
package com.bralalia.drop.map;

import android.location.Location;
import android.os.IBinder;
import android.util.Log;

import co.startidea.architecture.presentation.presenter.BasePresenter;

import com.bralalia.drop.services.GpsService;
import com.bralalia.drop.services.LocationMission;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.karumi.dexter.listener.PermissionDeniedResponse;

public class MapPresenter extends BasePresenter<MapView> {

    private LocationMission locationMission;
    private LocationMission.MissionListener missionListener;

    public MapPresenter(MapView view) {
        super(view);
        // Calling the view from the constructor means the view must already be able to find its
        // map fragment when the presenter is built.
        view.GmapInitialize();
    }

    public void onMapReady(GoogleMap googleMap) {
        view.GmapSet(googleMap);
        view.GpsRequestPermission();
    }

    public void GPSonPermissionGranted() {
        LocationRequest locationRequest = view.getLocationRequest();
        view.checkGpsSettings(locationRequest);
    }

    public void GPSonPermissionDenied(PermissionDeniedResponse response) {
        // A plain denial does nothing, so setup stops there.
        if (response.isPermanentlyDenied()) {
            view.gotoPermissionSettings();
        }
    }

    public void GpsIsOn() {
        view.startGpsService();
    }

    public void GpsIsCanceled() {

    }

    public void GpsIsOff(Exception e) {
        // The cast expects the settings task to have failed with an ApiException; its status code
        // picks the step.
        ApiException apiException = (ApiException) e;
        switch (apiException.getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                ResolvableApiException resolvable = (ResolvableApiException) e;
                view.showGpsSettingDialog(resolvable);
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Settings that cannot be changed end setup without any message.
                break;
        }
    }

    public void onServiceConnected(IBinder service) {

        LocationRequest locationRequest = view.getLocationRequest();
        GpsService.LocalBinder binder = (GpsService.LocalBinder) service;
        GpsService gpsService = binder.getService();

        // A fixed point shared with the fragment's overlay; the camera moves there, not to the
        // device's position.
        LatLng latLng = new LatLng(14.5662669, 121.0566213);
        view.GmapMoveCamera(latLng);

        // The service's first mission; an empty list throws IndexOutOfBoundsException.
        locationMission = binder.getLocationManager().getMissions().get(0);
        missionListener = new LocationMission.MissionListener() {
            @Override
            public void onLocationUpdate(Location location) {
                // Each fix is logged at error level with its latitude and longitude.
                Log.e(TAG, "onLocationUpdate");
                String msg = "Lat: " + location.getLatitude() + ", Lng: " + location.getLongitude();
                Log.e(TAG, "onLocationUpdate " + msg);
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
        };
        locationMission.addListener(missionListener);
        // Fused updates start with a request built the same way as the one checked against
        // settings.
        gpsService.startFuseLocation(locationRequest);

    }

    public void currentLocationOnClick() {
        // Both fields open the same picker, and the result does not record which field was tapped.
        view.showPlacePicker();
    }

    public void toLocationOnClick() {
        view.showPlacePicker();
    }

    public void placePickerResult(Place place) {
        LatLng latLng = place.getLatLng();
        String msg = "Lat: " + latLng.latitude + ", Lng: " + latLng.longitude;
        // The picked place is only logged.
        Log.e(TAG, "placePickerResult " + msg);
    }

    @Override
    public void onDestroy() {
        // The service outlives this screen, so its mission lets go of the screen's listener.
        if (locationMission != null) {
            locationMission.removeListener(missionListener);
        }
    }
}
