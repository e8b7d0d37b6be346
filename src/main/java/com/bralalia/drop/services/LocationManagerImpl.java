/*
 * Keeps missions in an in-memory list in arrival order; startMission appends and returns the new
 * entry's index.
 */
package com.bralalia.drop.services;

import java.util.ArrayList;

public class LocationManagerImpl implements LocationManager {
    // 병렬로 들어오는 mission들을 list로 관리
    protected ArrayList<LocationMission> missions = new ArrayList<>();

    @Override
    public int startMission(LocationMission mission) {
        missions.add(mission);
        // The position of the mission just added, for example 0 for the first and 1 for the
        // second; adding the same mission twice gives two entries.
        return missions.size()-1;
    }

    @Override
    public ArrayList<LocationMission> getMissions() {
        return missions;
    }
}
