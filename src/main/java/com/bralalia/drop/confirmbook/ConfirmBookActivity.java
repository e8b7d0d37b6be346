/*
 * Map screen for confirming a booking. It hosts a MapFragment, asks GpsManager for the device
 * location and passes results to ConfirmBookPresenter. The presenter then centers the map and
 * places driver markers through addMarker, moveMarker and whenMapReady. Pressing book now leads
 * the presenter to show a billing-error dialog, and that dialog's button opens PaymentActivity for
 * a result. onCreate binds the views and creates mapFragment and gpsManager, which the map and
 * location methods rely on.
 */
package com.bralalia.drop.confirmbook;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.startidea.architecture.presentation.view.BaseActivityPresenter;
import co.startidea.task.AppTaskExecutor;

import com.bralalia.drop.R;
import com.bralalia.drop.confirmbook.Location.LocationData;
import com.bralalia.drop.confirmbook.Location.LocationLogic;
import com.bralalia.drop.dialog.CustomDialog;
import com.bralalia.drop.map.GpsManager;
import com.bralalia.drop.map.MapFragment;
import com.bralalia.drop.payment.PaymentActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class ConfirmBookActivity extends BaseActivityPresenter<ConfirmBookPresenter>
        implements ConfirmBookView, GpsManager.LocationListener {

    private MapFragment mapFragment;

    @BindView(R.id.confirm_book_map_container)
    FrameLayout confirm_book_map_container;

    @NonNull
    @Override
    protected ConfirmBookPresenter createPresenter(@NonNull Context context) {
        // The presenter gets a task executor for background work and a LocationLogic built over
        // LocationData, which it uses to fetch online records.
        return new ConfirmBookPresenter(this, new AppTaskExecutor(this), new LocationLogic(new LocationData()));
    }

    @BindView(R.id.map_book_img_payment_icon)
    ImageView map_book_img_payment_icon;

    @BindView(R.id.map_book_tv_payment)
    TextView map_book_tv_payment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_book);
        // Binding has to follow setContentView so the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        // On recreation the fragment manager already holds the map fragment under its tag, so that
        // fragment is reused instead of a second one being added on top.
        mapFragment = (MapFragment)
                getSupportFragmentManager().findFragmentByTag(MapFragment.TAG);

        if (mapFragment == null) {
            mapFragment = new MapFragment();

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.confirm_book_map_container, mapFragment, MapFragment.TAG)
                    .commit();
        }

        gpsManager = new GpsManager(this);
        enableBackMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish is requested, but the item still goes on to the superclass handler.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private GpsManager gpsManager;

    @Override
    public void onLocationResult(Location location) {
        presenter.onLocationResult(location);
    }

    /**
     * Nothing happens on denial, and the map is simply not centered.
     */
    @Override
    public void onLocationDenied() {

    }

    @Override
    public void getLocation() {
        gpsManager.getGpsLocation(this);
    }

    @Override
    public void centerMapOnLocation(Location location, float meter) {
        mapFragment.centerMapOnLocation(location, meter);
    }

    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    private AlertDialog paymentErrorDialog;

    @Override
    public void showPaymentError() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("BILLING ERROR");
        builder.setMessage("Please Select Payment Method and try again");
        builder.setIcon(R.drawable.ic_credit_card_black_24dp);
        // The listener opens the payment screen, then dismisses the dialog through the field
        // assigned just below.
        builder.setPositiveButton("ADD PAYMENT METHOD", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPaymentMethod();
                paymentErrorDialog.dismiss();
            }
        });
        paymentErrorDialog = builder.build();
        paymentErrorDialog.show();
    }

    @Override
    public void showPaymentMethod() {
        Intent i = new Intent(this, PaymentActivity.class);
        // The result returns under PAYMENT_REQUEST_CODE, the code that
        // ConfirmBookPresenter.onActivityResult handles.
        startActivityForResult(i, ConfirmBookView.PAYMENT_REQUEST_CODE);
    }

    @Override
    public Marker addMarker(LatLng postion, int icon) {
        // Returns the fragment's marker so the caller can later move or remove it.
        return mapFragment.addMarker(postion,icon);
    }

    @Override
    public void moveMarker(Location location, Marker marker) {
        mapFragment.animateMarker(location,marker);
    }

    @Override
    public void whenMapReady(Runnable action) {
        // Defers the action until the fragment's map exists.
        mapFragment.whenMapReady(action);
    }

    @Override
    public void setPaymentIcon(int resource) {
        map_book_img_payment_icon.setImageResource(resource);

    }

    @Override
    public void setPaymentName(String s) {
        map_book_tv_payment.setText(s);
    }



    /**
     * Forwards activity results so the GPS manager can handle its own requests.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes reach GpsManager; the returned Intent is not passed
        // on.
        gpsManager.onActivityResult(requestCode,resultCode);

    }

    @Override
    public int getMotorIcon() {
        // Drawable used for every driver marker.
        return R.drawable.ic_motorcycle_black_24dp;
    }

    /**
     * Wired through the view binding, whose debouncing listener drops clicks repeated in quick
     * succession.
     */
    @OnClick(R.id.map_book_btn_book_now)
    public void onClick(View view) {
        presenter.bookNowClick();
    }

}
