package com.google.android.gms.maps.model;

/**
 * Stand-in for a ground overlay's options; the stand-in map draws nothing, so image and z-index
 * are not kept.
 */
public class GroundOverlayOptions {

    private LatLng location;
    private float width;
    private float transparency;

    public GroundOverlayOptions position(LatLng location, float width) {
        this.location = location;
        this.width = width;
        return this;
    }

    public GroundOverlayOptions transparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    public GroundOverlayOptions zIndex(float zIndex) {
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        return this;
    }

    public LatLng getLocation() {
        return location;
    }

    public float getWidth() {
        return width;
    }

    public float getTransparency() {
        return transparency;
    }
}
