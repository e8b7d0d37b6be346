package com.google.android.gms.maps.model;

/**
 * Stand-in for a marker's options; the stand-in map draws nothing, so the icon is not kept.
 */
public class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
