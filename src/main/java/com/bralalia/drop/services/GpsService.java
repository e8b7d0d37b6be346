/*
 * A bound Android service that creates a location manager and registers one location mission in
 * onCreate. When a bound client calls startFuseLocation with a LocationRequest, the service
 * subscribes to fused location updates and moves itself to the foreground with an ongoing
 * notification. Each batch delivered to the callback is reduced to its newest fix and passed to
 * the mission's notifyProgress. Clients reach the service and its manager through the LocalBinder
 * returned from onBind, and onDestroy removes the update subscription.
 */
package com.bralalia.drop.services;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.bralalia.drop.MainActivity;
import com.bralalia.drop.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class GpsService extends Service {
    // 현재 서비스가 작동중인지 여부 변수
    public static boolean IS_SERVICE_RUNNING = false;
    public static final String TAG = "GpsService";

    /**
     * Created in onCreate as a LocationManagerImpl; bound clients get it through
     * LocalBinder.getLocationManager.
     */
    private LocationManager locationManager;
    /**
     * The single mission this service registers; every fix from locationCallback is passed to it.
     */
    private LocationMission mission;

    /**
     * One shared callback instance, so the removeLocationUpdates call in onDestroy matches the
     * object registered in startFuseLocation.
     */
    private LocationCallback locationCallback = new LocationCallback(){
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);

            // 위치의 리스트를 전달받음..
            locationResult.getLocations();
            // 가장 마지막 Location이 나옴.
            Location location = locationResult.getLastLocation();

            // mission is assigned in onCreate, which runs before a client can bind and request
            // updates, so it is set by the time fixes arrive.
            mission.notifyProgress(location);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // Field initializers leave both fields null, so on a new instance both the manager and the
        // mission are created here.
        if(null == locationManager){
            locationManager = new LocationManagerImpl();
        }

        if(null == mission){
            // location mission
            mission = new LocationMission();
        }

        // 미션을 시작함.
        locationManager.startMission(mission);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG,"onStartCommand");
        // 시스템에 의해 종료되어도 서비스를 다시 시작하지 않음
        return START_NOT_STICKY;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The same binder is returned for every bind; clients cast it to LocalBinder to call
        // getService or getLocationManager.
        return localBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery to locationCallback; without this, updates requested in startFuseLocation
        // would keep arriving after the service is destroyed.
        LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
    }

    /**
     * Foreground Service의 상태 표시 알림을 보여줍니다.
     */
    private void showNotification(){
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK makes a tap on the notification open MainActivity in a fresh
        // task, clearing the activities already in that task.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        // "drop" is the notification channel id given to the builder.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "drop");
        /* set Intent Activity */
        builder.setContentIntent(pendingIntent);

        // Notification id 1; startForeground puts the service in the foreground while this
        // notification is shown.
        startForeground(1 , buildNotification(builder));
    }

    private Notification buildNotification(NotificationCompat.Builder builder) {

        Bitmap notificationLargeIconBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        builder.setContentTitle(getString(R.string.app_name));
        builder.setSmallIcon(R.drawable.note_anim);
        // The launcher bitmap is scaled to 128 by 128 without filtering (the false argument) for
        // use as the large icon.
        builder.setLargeIcon(Bitmap.createScaledBitmap(notificationLargeIconBitmap, 128, 128, false));
        // Ongoing makes the notification persistent while the service stays in the foreground.
        builder.setOngoing(true).build();

        return builder.build();
    }

    /**
     * Called by a bound client. If neither fine nor coarse location permission is granted, it
     * returns without requesting updates or showing the notification. Otherwise, updates go to
     * locationCallback on the calling thread's looper, and the service enters the foreground.
     */
    public void startFuseLocation(LocationRequest request) {
        FusedLocationProviderClient fusedLocationProviderClient
                = LocationServices.getFusedLocationProviderClient(this);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        fusedLocationProviderClient.requestLocationUpdates(request, locationCallback, Looper.myLooper());
        showNotification();
    }

    private LocalBinder localBinder = new LocalBinder();
    // localBinder class
    public class LocalBinder extends Binder {
        public GpsService getService() {
            return GpsService.this;
        }

        public LocationManager getLocationManager() {
            // Returns whatever onCreate assigned to the field.
            return locationManager;
        }
    }
}
