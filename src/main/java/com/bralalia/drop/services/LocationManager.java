/*
 * A contract for registering location missions and listing those registered.
 */
package com.bralalia.drop.services;

import java.util.ArrayList;

public interface LocationManager {

    ArrayList<LocationMission> getMissions();

    int startMission(LocationMission mission);
}
