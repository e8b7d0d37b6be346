package com.google.android.gms.maps.model;

/**
 * Stand-in for an image laid on the stand-in map: its position, width in metres and transparency.
 */
public class GroundOverlay {

    private final LatLng position;
    private float width;
    private float transparency;

    public GroundOverlay(LatLng position, float width, float transparency) {
        this.position = position;
        this.width = width;
        this.transparency = transparency;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public void setDimensions(float width) {
        this.width = width;
    }

    public float getTransparency() {
        return transparency;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }
}
