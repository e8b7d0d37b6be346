/*
 * Shows a Google map that pulses a fading ring over a fixed point and walks the user through
 * location permission, location settings and a bound GPS service. MapFragment does the Android
 * work and MapPresenter picks each next step. The presenter's constructor asks for the map, and
 * onMapReady hands the map to the presenter, which stores it back through GmapSet and requests
 * fine location. A grant leads to a settings check, and its success or an accepted settings dialog
 * starts and binds GpsService, whose binder then goes to the presenter. googleMap stays null until
 * GmapSet, so map calls belong after onMapReady or inside whenMapReady.
 */
package com.bralalia.drop.map;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.startidea.base.BaseFragment;

import com.bralalia.drop.R;
import com.bralalia.drop.services.GpsService;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends BaseFragment implements OnMapReadyCallback, OnFailureListener, OnSuccessListener<LocationSettingsResponse>, PermissionListener, MapView, ServiceConnection {

    public static final String TAG = "MapFragment";

    /**
     * Created in onCreateView; its constructor calls GmapInitialize, so the map request starts the
     * moment the presenter exists.
     */
    private MapPresenter presenter;
    /**
     * Null until the presenter calls GmapSet from onMapReady; the map methods here use it with no
     * null check.
     */
    private GoogleMap googleMap;
    /**
     * True only when bindService reported success, and onDestroy unbinds only in that case.
     */
    private boolean serviceBound;
    /**
     * Holds the endlessly repeating pulse so onDestroy can cancel it; if addOverlay runs more than
     * once, only the latest set is kept.
     */
    private AnimatorSet overlayAnimatorSet;

    public MapFragment() { }

    @BindView(R.id.rootFrame) RelativeLayout rootFrame;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, view);

        // Built after binding, so rootFrame is already set when the map callback starts the reveal
        // animation.
        presenter = new MapPresenter(this);

        return view;
    }

    @Override
    public LocationRequest getLocationRequest() {
        // A fresh request on each call, with updates every 10000 ms, never faster than 5000 ms, at
        // high accuracy. The presenter asks for one before the settings check and again when
        // starting fused updates.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    @Override
    public void checkGpsSettings(LocationRequest locationRequest) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest requests = builder.build();
        // The check runs asynchronously and this fragment listens for both outcomes, so success
        // lands in onSuccess and failure in onFailure.
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(getActivity()).checkLocationSettings(requests);
        task.addOnSuccessListener(this);
        task.addOnFailureListener(this);
    }

    @Override
    public void startGpsService() {
        Intent startServiceIntent = new Intent(getActivity(), GpsService.class);
        getActivity().startService(startServiceIntent);
        // The service is started as well as bound, so it keeps running after this fragment unbinds.
        serviceBound = getActivity().bindService(startServiceIntent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap map) {
        // Must run first: the presenter stores the map through GmapSet, and the next lines read
        // googleMap, which is null before that.
        presenter.onMapReady(map);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.setMyLocationEnabled(true);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The same fixed coordinate the presenter moves the camera to when the service connects.
        LatLng dropLocation = new LatLng(14.5662669, 121.0566213);

        startRevealAnimation();
        addOverlay(dropLocation);
        while (!whenMapReady.isEmpty()) whenMapReady.remove(0).run();
    }

    /**
     * Holds actions queued before the map existed. onMapReady runs them in the order they were
     * added and removes each one before running it, so the list ends empty.
     */
    private final List<Runnable> whenMapReady = new ArrayList<>();

    /**
     * Runs the action now if the map is ready, else once onMapReady has stored it.
     */
    public void whenMapReady(Runnable action) {
        // googleMap is set inside presenter.onMapReady, so actions arriving after that point skip
        // the queue and run at once.
        if (googleMap != null) action.run();
        else whenMapReady.add(action);
    }

    public void addOverlay(LatLng dropLocation) {
        // The overlay is 100 metres wide at the point, and its height follows the image's aspect
        // ratio. The 0.5 transparency is replaced on the pulse's first frame.
        GroundOverlayOptions overlayOptions = new GroundOverlayOptions()
                .position(dropLocation, 100)
                .transparency(0.5f)
                .zIndex(3.0f)
                .image(BitmapDescriptorFactory.fromBitmap(drawableToBitmap(ContextCompat.getDrawable(getActivity(), R.drawable.map_overlay))));

        GroundOverlay groundOverlay = googleMap.addGroundOverlay(overlayOptions);

        startOverlayAnimation(groundOverlay);
    }


    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable that has one. Otherwise it
     * renders the drawable into a new ARGB_8888 bitmap of its intrinsic size.
     */
    private Bitmap drawableToBitmap (Drawable drawable) {

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if(bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables such as plain colours report -1 for their size, and createBitmap rejects sizes
        // of zero or below.
        if(drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            // No intrinsic size: fall back to a single pixel
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the canvas, or the drawable paints into whatever bounds it last
        // had.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Two animators share one 3000 ms cycle: the width grows from 0 to 100 metres while
     * transparency goes from 0 to 1, so the ring widens and fades out, then restarts. At 1500 ms
     * both are halfway, giving a ring 50 metres wide at transparency 0.5.
     */
    private void startOverlayAnimation(final GroundOverlay groundOverlay) {

        AnimatorSet animatorSet = new AnimatorSet();

        ValueAnimator radiusAnimator = ValueAnimator.ofInt(0, 100);
        radiusAnimator.setRepeatCount(ValueAnimator.INFINITE);
        radiusAnimator.setRepeatMode(ValueAnimator.RESTART);
        radiusAnimator.setInterpolator(new LinearInterpolator());
        radiusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer val = (Integer) valueAnimator.getAnimatedValue();
                groundOverlay.setDimensions(val);
            }
        });

        ValueAnimator opacityAnimator = ValueAnimator.ofFloat(0f, 1f);
        opacityAnimator.setRepeatCount(ValueAnimator.INFINITE);
        opacityAnimator.setRepeatMode(ValueAnimator.RESTART);
        opacityAnimator.setInterpolator(new LinearInterpolator());
        opacityAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float val = (Float) valueAnimator.getAnimatedValue();
                groundOverlay.setTransparency(val);
            }
        });

        // A duration set on the AnimatorSet applies to both children, which keeps the two linear
        // curves in step.
        animatorSet.setDuration(3000);
        animatorSet.playTogether(radiusAnimator, opacityAnimator);
        animatorSet.start();
        overlayAnimatorSet = animatorSet;
    }

    void startRevealAnimation() {
        // The circle is centred on the frame and grows from radius 50 px to the frame width. For a
        // 1080 px wide frame it is centred at x 540 and ends at radius 1080.
        int cx = (rootFrame.getMeasuredWidth() / 2);
        int cy = (rootFrame.getMeasuredHeight() / 2);
        float finalRadius = rootFrame.getWidth();
        Animator anim = ViewAnimationUtils.createCircularReveal(rootFrame, cx, cy, 50, finalRadius);
        // Runs for 500 ms with an accelerate curve, so the reveal starts slowly and speeds up.
        anim.setDuration(500);
        anim.setInterpolator(new AccelerateInterpolator(2f));
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });
        anim.start();
    }

    @Override
    public void GmapInitialize() {
        // The cast expects R.id.map to be a SupportMapFragment among this fragment's children;
        // getMapAsync reports back through onMapReady.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void GpsRequestPermission() {
        // Dexter asks for fine location and answers through the three PermissionListener callbacks
        // below.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(this).check();
    }

    @Override
    public void gotoPermissionSettings() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens the system app-details screen for the named package in a new task. The presenter
        // uses this only after a permanent denial.
        Uri uri = Uri.fromParts("package", "com.bralalia.drop.driver", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showGpsSettingDialog(ResolvableApiException exception) {
        try {
            // Started from this fragment, so the user's choice comes back to its onActivityResult
            // with REQUEST_CHECK_GPS_SETTINGS.
            startIntentSenderForResult(exception.getResolution().getIntentSender(), REQUEST_CHECK_GPS_SETTINGS, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException sendEx) {
            sendEx.printStackTrace();
        }
    }

    @Override
    public void GmapSet(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    @Override
    public void GmapMoveCamera(LatLng latLng) {
        // Zoom 17 is street level, and moveCamera jumps there without animating.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(17).build();
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void GmapAddMarker(MarkerOptions markerOptions) {
        googleMap.addMarker(markerOptions);
    }

    /**
     * At zoom z the 256 dp world tile spans 40075 km times cos(latitude) over 2^z, so this zoom
     * puts about meter metres across 256 dp around the fix.
     */
    public void centerMapOnLocation(Location location, float meter) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // At latitude 0 and meter 1000 this is log2(40075.016), about 15.29. At latitude 60 the
        // cosine halves the span, so the zoom drops by one to about 14.29. meter must be above
        // zero for a finite zoom.
        double zoom = Math.log(40075016 * Math.cos(Math.toRadians(location.getLatitude())) / meter) / Math.log(2);
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom((float) zoom).build();
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public Marker addMarker(LatLng latLng, int icon) {
        // icon is a drawable resource id; the marker is returned so callers can move it later with
        // animateMarker.
        return googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(icon)));
    }

    public void animateMarker(Location location, Marker marker) {
        // Sets the new position at once, with no interpolation between fixes.
        marker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // A grant moves the presenter on to building a request and checking location settings.
        presenter.GPSonPermissionGranted();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // The presenter acts only on a permanent denial, by sending the user to app settings.
        presenter.GPSonPermissionDenied(response);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Goes straight on to the system prompt without showing any rationale first.
        token.continuePermissionRequest();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The presenter casts the binder to GpsService.LocalBinder to reach the service.
        presenter.onServiceConnected(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the two request codes from MapView are handled; any other code falls to default.
        switch (requestCode) {
            case REQUEST_CHECK_GPS_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        presenter.GpsIsOn();
                        break;
                    // Cancelling the settings dialog reaches GpsIsCanceled, which does nothing, so
                    // the service is not started.
                    case Activity.RESULT_CANCELED:
                        presenter.GpsIsCanceled();
                        break;
                    default:
                        break;
                }
                break;
            case REQUEST_PLACE_PICKER:
                switch (resultCode) {
                    // Only an accepted pick is read; a cancelled picker is ignored.
                    case Activity.RESULT_OK:
                        Place place = PlacePicker.getPlace(getActivity(), data);
                        presenter.placePickerResult(place);
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }

    @Override
    public void showPlacePicker() {

        try {
            startActivityForResult(new PlacePicker.IntentBuilder().build(getActivity()), REQUEST_PLACE_PICKER);

        } catch (GooglePlayServicesRepairableException e) {
            // For a repairable error, Play services shows its own fix dialog. Its request code 0
            // is not among those onActivityResult handles.
            GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), e.getConnectionStatusCode(), 0).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            Toast.makeText(getActivity(), "Google Play Services is not available.",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Every settings failure goes to the presenter, which casts it to ApiException to choose
        // the next step.
        presenter.GpsIsOff(e);
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        // Settings are already satisfied, so the service starts without any dialog.
        presenter.GpsIsOn();
    }

    /**
     * ButterKnife calls this through MapFragment_ViewBinding, so the ids here must match the
     * views bound there.
     */
    @OnClick({R.id.map_edt_current_location, R.id.map_edt_to_location})
    public void onClick(View view) {
        // Both fields open the place picker through the presenter, and the picked place is only
        // logged.
        switch (view.getId()) {
            case R.id.map_edt_current_location:
                presenter.currentLocationOnClick();
                break;
            case R.id.map_edt_to_location:
                presenter.toLocationOnClick();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter detaches its listener from the service's mission before the animation and
        // binding are torn down.
        presenter.onDestroy();
        // The pulse repeats forever and the service is bound to this screen, so both end here.
        if (overlayAnimatorSet != null) {
            overlayAnimatorSet.cancel();
        }
        if (serviceBound) {
            getActivity().unbindService(this);
        }
    }

}
