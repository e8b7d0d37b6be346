/*
 * The contract between MapPresenter and the screen that shows the map. The presenter calls these
 * methods to load the map, ask for permission, check settings and start the service, and both
 * sides share the timing and request-code constants.
 */
package com.bralalia.drop.map;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public interface MapView {

    long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * Half the interval, 5000 ms.
     */
    long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Both request codes come back to onActivityResult, which branches on them.
     */
    int REQUEST_PLACE_PICKER = 1;
    int REQUEST_CHECK_GPS_SETTINGS = 100;

    void GmapInitialize();

    void GpsRequestPermission();

    void gotoPermissionSettings();

    LocationRequest getLocationRequest();

    void checkGpsSettings(LocationRequest locationRequest);

    void startGpsService();

    void GmapMoveCamera(LatLng latLng);

    void GmapSet(GoogleMap googleMap);

    void showGpsSettingDialog(ResolvableApiException exception);

    void showPlacePicker();

    void GmapAddMarker(MarkerOptions markerOptions);
}
