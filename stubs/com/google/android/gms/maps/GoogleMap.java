package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google's map: renders nothing, and keeps its camera, markers and ground overlays in
 * memory (getMarkers and getGroundOverlays are the stand-in's own, for tests).
 */
public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0);
    private final List<Marker> markers = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();

    GoogleMap() { }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Ignored here; Google's map checks the location permission and shows the user's position.
     */
    public void setMyLocationEnabled(boolean enabled) { }

    /**
     * Ignored; Google's map switches its tiles.
     */
    public void setMapType(int type) { }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options.getPosition());
        markers.add(marker);
        return marker;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(options.getLocation(), options.getWidth(), options.getTransparency());
        groundOverlays.add(overlay);
        return overlay;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<GroundOverlay> getGroundOverlays() {
        return groundOverlays;
    }
}
