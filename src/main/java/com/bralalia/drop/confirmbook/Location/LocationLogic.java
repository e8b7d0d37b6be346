/*
 * Builds a Parse query for Location objects whose online field is true and runs it through the
 * injected LocationData, returning its list or null.
 */
package com.bralalia.drop.confirmbook.Location;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

public class LocationLogic {

    private LocationData locationData;

    public LocationLogic(LocationData locationData) {
        this.locationData = locationData;
    }

    public List<ParseObject> fetchOnline() {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Location");
        query.whereEqualTo("online", true);

        return locationData.fetchLocations(query);
    }
}
