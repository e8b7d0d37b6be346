/*
 * Decides what the job screen shows and keeps the driver's online location row in Parse. On view
 * creation it looks for the user's UserDocument in the local datastore and asks the server only
 * when none is there; an approved server document is pinned locally so later starts skip the
 * network. Turning the switch on loads the user's Location row and then starts GPS, each fix
 * updates that one row, and turning it off stops GPS and marks the row offline. parseLocation is
 * the state these steps share.
 */
package com.bralalia.drop.job;

import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;

import co.startidea.architecture.presentation.presenter.BasePresenter;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

public class JobPresenter extends BasePresenter<JobView> {

    /**
     * Null until the row query finds one or the first fix creates one; reused so each fix updates
     * the same row.
     */
    private ParseObject parseLocation;

    public JobPresenter(JobView view) {
        super(view);
    }

    public void onViewCreated() {
        // AsyncTask runs the blocking lookup in doInBackground and the view calls in onPostExecute
        // on the main thread.
        new GetDocumentsLocalTask().execute();
    }

    /**
     * The server lookup, started only when the local datastore has no document for the user.
     */
    class GetDocumentsTask extends AsyncTask<Void, Void, ParseObject> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ParseObject doInBackground(Void... voids) {
            ParseUser parseUser = ParseUser.getCurrentUser();
            return getDocumentByUser(parseUser);
        }

        @Override
        protected void onPostExecute(ParseObject parseObject) {
            // A missing document, a failed query and an unapproved one all end in the same
            // expanded sheet asking the driver to finish registration.
            if (parseObject != null) {
                if (parseObject.getBoolean("approve")) {
                    view.removeBottomSheet();
                    view.displayPickup();
                    view.showAccountApprovedSuccess();
                    // Pinning stores the approved document locally, so a later view creation finds
                    // it there and skips both the server query and the congrats dialog.
                    parseObject.pinInBackground();
                } else {
                    view.showBottomSheet();
                }
            } else {
                view.showBottomSheet();
            }
        }
    }

    class GetDocumentsLocalTask extends AsyncTask<Void, Void, ParseObject> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ParseObject doInBackground(Void... voids) {
            ParseUser parseUser = ParseUser.getCurrentUser();
            return getDocumentFromDataStore(parseUser);
        }

        /**
         * A local copy exists only once approval was seen, so finding one hides the sheet and
         * shows the pickups without a network call.
         */
        @Override
        protected void onPostExecute(ParseObject parseObject) {
            if (parseObject != null) {
                view.removeBottomSheet();
                view.displayPickup();
            } else {
                new GetDocumentsTask().execute();
            }
        }
    }

    /**
     * getFirst throws when no row matches as well as on errors; both end as null, which the tasks
     * read as "no document".
     */
    private ParseObject getDocumentFromDataStore(ParseUser parseUser) {
        ParseQuery<ParseObject> parseQuery = ParseQuery.getQuery("UserDocument");
        parseQuery.fromLocalDatastore();
        parseQuery.whereEqualTo("user", parseUser);

        try {
            return parseQuery.getFirst();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The same query against the server, with the same null result on no match or error.
     */
    private ParseObject getDocumentByUser(ParseUser parseUser) {
        ParseQuery<ParseObject> parseQuery = ParseQuery.getQuery("UserDocument");
        parseQuery.whereEqualTo("user", parseUser);

        try {
            return parseQuery.getFirst();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void finishRegister() {
        view.gotoDocuments();
    }

    public void onItemClick() {
        Log.e(TAG, "");
        view.gotoBookDetails();
    }

    /**
     * Runs after the switch has toggled, so a checked switch means the driver just went online.
     */
    public void switchClick() {
        if (view.getSwitchStatus()) {
            view.changeStatusOnline();
            view.showSnackBarOnline();
            // GPS is not started here; the row lookup starts it once it returns.
            getParseLocation();
        } else {
            view.changeStatusOffline();
            view.removeLocationUpdates();
            view.showSnackBarOffline();
            // Does nothing when no row was loaded or created yet.
            setParseLocationOffline();
        }
    }

    /**
     * First fix with no row: a new Location object gets user, point and online true and is saved;
     * the next fix overwrites point on that same object and saves again.
     */
    public void onLocationResult(Location location) {
        ParseUser parseUser = ParseUser.getCurrentUser();
        ParseGeoPoint parseGeoPoint = new ParseGeoPoint(location.getLatitude(), location.getLongitude());

        if (parseLocation == null) {
            parseLocation = new ParseObject("Location");
        }
        parseLocation.put("user", parseUser);
        parseLocation.put("point", parseGeoPoint);
        parseLocation.put("online", true);
        parseLocation.saveInBackground();

    }

    void setParseLocationOffline() {
        if (parseLocation != null) {
            parseLocation.put("online", false);
            parseLocation.saveInBackground();
        }
    }

    void getParseLocation() {
        ParseUser parseUser = ParseUser.getCurrentUser();
        ParseQuery<ParseObject> parseQuery = ParseQuery.getQuery("Location");
        parseQuery.whereEqualTo("user", parseUser);
        parseQuery.getFirstInBackground(new GetCallback<ParseObject>() {
            @Override
            public void done(ParseObject object, ParseException e) {
                // Any failure but "nothing found" turns the switch back off, so a fix can't add a
                // second row for a user who has one.
                if (e != null && e.getCode() != ParseException.OBJECT_NOT_FOUND) {
                    onLocationDenied();
                    return;
                }
                // The object is null when nothing is found, and onLocationResult then creates the
                // row. GPS starts only if the driver didn't go offline while the query ran.
                parseLocation = object;
                if (view.getSwitchStatus()) {
                    view.getGpsLocation();
                }
            }
        });
    }

    /**
     * Used for a GPS refusal and for a failed row query; it turns the switch back off and shows
     * the offline snackbar.
     */
    public void onLocationDenied() {
        view.changeStatusOffline();
        view.showSnackBarOffline();
    }
}
