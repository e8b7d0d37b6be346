/*
 * Runs the given Parse query with the blocking find call and returns its results, or prints the
 * ParseException's stack trace and returns null.
 */
package com.bralalia.drop.confirmbook.Location;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

public class LocationData {

    public List<ParseObject> fetchLocations(ParseQuery<ParseObject> query) {

        try {
            return query.find();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
