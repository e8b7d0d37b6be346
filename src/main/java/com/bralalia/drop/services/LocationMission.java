package com.bralalia.drop.services;

import android.location.Location;

import java.util.ArrayList;

/**
 * The mission GpsService runs: it hands each fix to every listener added to it.
 */
public class LocationMission {

    public interface MissionListener {
        void onLocationUpdate(Location location);
    }

    private ArrayList<MissionListener> listeners = new ArrayList<>();

    public void addListener(MissionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MissionListener listener) {
        listeners.remove(listener);
    }

    public void notifyProgress(Location location) {
        for (MissionListener listener : listeners) {
            listener.onLocationUpdate(location);
        }
    }
}
