package com.google.android.gms.maps.model;

import java.util.Collection;

/**
 * Stand-in for a marker of the stand-in map: its position, and its removal from the map's markers.
 */
public class Marker {

    private final Collection<Marker> map;
    private LatLng position;

    public Marker(Collection<Marker> map, LatLng position) {
        this.map = map;
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void remove() {
        map.remove(this);
    }
}
