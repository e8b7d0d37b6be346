package com.parse;

/**
 * Test helper: Parse keeps its setup in static fields, while Robolectric makes a new application
 * for each test; this drops that setup so the next App.onCreate initializes Parse afresh.
 */
public final class ParseReset {

    public static void reset() {
        if (Parse.isInitialized()) {
            ParseUser.logOut();
            Parse.destroy();
        }
    }
}
