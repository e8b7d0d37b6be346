/*
 * Keeps driver markers on the booking map in step with the server's Location objects. onResume
 * asks the view for the device location, fetches online records on a background task and
 * subscribes a Parse live query to update events. Both paths end in displayMarker, deferred until
 * the map is ready, which adds, moves or removes a marker keyed by object id in mapMarkers.
 * onPause unsubscribes the query. onActivityResult shows the payment method chosen on the payment
 * screen.
 */
package com.bralalia.drop.confirmbook;

import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import co.startidea.architecture.presentation.presenter.BasePresenter;
import co.startidea.task.AppTask;
import co.startidea.task.TaskExecutor;

import com.bralalia.drop.confirmbook.Location.LocationLogic;
import com.bralalia.drop.payment.PaymentMethod;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;

import java.util.HashMap;
import java.util.List;

public class ConfirmBookPresenter extends BasePresenter<ConfirmBookView> {
   private LocationLogic locationLogic;

    private TaskExecutor taskExecutor;
    public ConfirmBookPresenter(ConfirmBookView view, TaskExecutor taskExecutor, LocationLogic locationLogic) {
        super(view);
        this.taskExecutor = taskExecutor;
        this.locationLogic = locationLogic;
    }

    @Override
    public void onResume() {
        super.onResume();
        view.getLocation();
        taskExecutor.async(new OnlineTask());
        // A new query and client are created on every resume, and onPause unsubscribes this same
        // query object.
        query = ParseQuery.getQuery("Location");
        liveQuery = ParseLiveQueryClient.Factory.getClient();
        liveQuery.subscribe(query)
                .handleEvent(SubscriptionHandling.Event.UPDATE, handleEventCallback);
    }

    ParseLiveQueryClient liveQuery;

    @Override
    public void onPause() {
        super.onPause();
        liveQuery.unsubscribe(query);
    }

    public void onLocationResult(Location location) {
        // 3000 is passed as the meter argument of centerMapOnLocation.
        view.centerMapOnLocation(location, 3000);
    }

    public void bookNowClick() {
        // Every book-now press shows the billing-error dialog, whose button leads to payment
        // selection.
        view.showPaymentError();
    }

    /**
     * Maps each object id to its marker on screen, so repeat events move the existing marker
     * rather than adding another.
     */
    private HashMap<String,Marker> mapMarkers = new HashMap<>();

   void displayMarker(ParseObject p) {
        String id = p.getObjectId();
        boolean online = p.getBoolean("online");
        ParseGeoPoint point = p.getParseGeoPoint("point");
        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
        int res = view.getMotorIcon();
        Marker marker = mapMarkers.get(id);

        // The first sighting of an id adds a marker; a later update for the same id animates that
        // marker to the new point instead of duplicating it.
        if (marker == null) {
            marker = view.addMarker(latLng, res);
            mapMarkers.put(id,marker);
        } else {
            Location location = new Location("gps");
            location.setLatitude(point.getLatitude());
            location.setLongitude(point.getLongitude());
            view.moveMarker(location, marker);
        }


        // An offline object loses both its marker and its map entry, so a later online event for
        // that id adds a fresh marker. If the first sighting is already offline, the marker is
        // added and removed at once.
        if (!online) {
            mapMarkers.remove(id);
            marker.remove();
        }
    }

    class OnlineTask implements AppTask<List<ParseObject>> {

        @Override
        public List<ParseObject> execute() {
            return locationLogic.fetchOnline();
        }

        @Override
        public void onPostExecute(@Nullable List<ParseObject> result) {

            // A null result leaves the map unchanged.
            if (result == null) return;

            for (ParseObject p : result) {
                // Each record is queued on its own, so its marker appears once the map is ready
                // even if the fetch finishes first.
                view.whenMapReady(() -> displayMarker(p));
            }

        }
    }

    ParseQuery<ParseObject> query;
    SubscriptionHandling.HandleEventCallback<ParseObject> handleEventCallback = new SubscriptionHandling.HandleEventCallback<ParseObject>() {
        @Override
        public void onEvent(ParseQuery<ParseObject> query, final ParseObject object) {
            // Marker work touches the view, so the event is posted to the main looper before
            // whenMapReady is called.
            Handler mainHandler = new Handler(Looper.getMainLooper());

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    view.whenMapReady(() -> displayMarker(object));
                }
            });

        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ConfirmBookView.PAYMENT_REQUEST_CODE:
                // Without an Intent or a "result" PaymentMethod extra, the payment row keeps its
                // current icon and name.
                if (data == null) {
                    break;
                }
                PaymentMethod p = data.getParcelableExtra("result");
                if (p == null) {
                    break;
                }
                view.setPaymentIcon(p.icon);
                view.setPaymentName(p.name);
                break;
        }
    }
}
