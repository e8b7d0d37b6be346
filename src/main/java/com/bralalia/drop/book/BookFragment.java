/*
 * Booking form for vehicle type, pickup and drop-off places, and receiver name and number. Clicks
 * and nav selections go straight to BookPresenter, which calls the BookView methods here to fill
 * fields, run the GPS icon animation, open the place picker or confirmation, and validate. GPS
 * fixes come back from GpsManager through onLocationResult or onLocationDenied, and place picker
 * answers arrive through onActivityResult; both are passed to the presenter. onCreateView must run
 * first, because it creates the presenter, the GpsManager and the confirm sheet.
 */
package com.bralalia.drop.book;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.startidea.base.BaseFragment;

import com.bralalia.drop.R;
import com.bralalia.drop.Utils;
import com.bralalia.drop.book.confirm.BookConfirmBottomSheet;
import com.bralalia.drop.confirmbook.ConfirmBookActivity;
import com.bralalia.drop.map.GpsManager;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

public class BookFragment extends BaseFragment implements BookView, GpsManager.LocationListener, BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.book_nav)
    BottomNavigationView book_nav;

    @BindView(R.id.book_tv_weight)
    TextView book_tv_weight;

    @BindView(R.id.route_imgbtn_location_icon)
    ImageButton route_imgbtn_location_icon;

    @NotEmpty(messageId = R.string.error_empty_field, order = 1)
    @BindView(R.id.route_edt_from)
    EditText route_edt_from;

    @NotEmpty(messageId = R.string.error_empty_field, order = 1)
    @BindView(R.id.route_edt_to)
    EditText route_edt_to;

    @NotEmpty(messageId = R.string.error_empty_field, order = 1)
    @BindView(R.id.book_edt_receiver_name)
    EditText book_edt_receiver_name;

    @NotEmpty(messageId = R.string.error_empty_field, order = 1)
    @BindView(R.id.book_edt_receiver_number)
    EditText book_edt_receiver_number;

    /**
     * Created from the host activity in onCreateView; GPS settings answers reach it only through
     * onActivityResult below.
     */
    private GpsManager gpsManager;
    private AnimationDrawable gpsAnimation;

    private BookPresenter presenter;

    /**
     * Created once per view and shown each time by showConfirm.
     */
    BookConfirmBottomSheet bottomSheetFragment;

    /**
     * Passes the most recent location of each batch to the presenter.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);

            locationResult.getLocations();
            Location location = locationResult.getLastLocation();

            presenter.onLocationResult(location);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book, container, false);
        // The views must be bound before the listener is set on book_nav below.
        ButterKnife.bind(this, view);

        presenter = new BookPresenter(this);
        book_nav.setOnNavigationItemSelectedListener(this);

        // The host activity must pass its results back to this fragment, as MainActivity and
        // BookDetailsActivity do.
        gpsManager = new GpsManager(getActivity());

        bottomSheetFragment = new BookConfirmBottomSheet();

        return view;
    }

    @Override
    public void getGpsLocation() {
        // This fragment is the listener, so the outcome comes back through onLocationResult or
        // onLocationDenied.
        gpsManager.getGpsLocation(this);
    }

    @Override
    public void removeLocationUpdates() {
        gpsManager.removeLocationUpdates();
    }

    @Override
    public void showConfirm() {
        // Shows the same sheet instance each time, under the sheet's own tag.
        bottomSheetFragment.show(getFragmentManager(), bottomSheetFragment.getTag());
    }

    @OnClick({R.id.route_imgbtn_location_icon, R.id.route_edt_from, R.id.route_edt_to, R.id.book_btn_next})
    public void onClick(View view) {
        // The binding wires all four ids to this method; any other id is ignored.
        switch (view.getId()) {
            case R.id.route_imgbtn_location_icon:
                presenter.currentLocationClick();
                break;
            case R.id.route_edt_from:
                presenter.fromEdtLocationClick();
                break;
            case R.id.route_edt_to:
                presenter.toEdtLocationClick();
                break;
            case R.id.book_btn_next:
                presenter.nextClick();
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Vehicle tabs. Returning true lets the bar show the tapped tab as selected; for an
        // unknown id it returns false and the previous tab stays selected.
        switch (item.getItemId()) {
            case R.id.nav_book_motor:
                presenter.navMotorClick();
                return true;
            case R.id.nav_book_car:
                presenter.navCarClick();
                return true;
            case R.id.nav_book_truck:
                presenter.navTruckClick();
                return true;
        }
        return false;
    }

    @Override
    public void setWeight(String weight) {
        book_tv_weight.setText(weight);
    }

    @Override
    public void setFromLocation(String location) {
        route_edt_from.setText(location);
    }

    @Override
    public String getFromLocation() {
        return route_edt_from.getText().toString();
    }

    @Override
    public void setToLocation(String location) {
        route_edt_to.setText(location);
    }

    @Override
    public Address locationToAddress(Location location) {
        return Utils.locationToAddress(getActivity(), location);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // gpsManager sees every result, whatever the request code, before the place-picker check.
        gpsManager.onActivityResult(requestCode, resultCode);

        if (requestCode == REQUEST_PLACE_PICKER) {
            // Any result other than RESULT_OK, including the user backing out, counts as
            // cancelled.
            if (resultCode == Activity.RESULT_OK) {
                Place place = PlacePicker.getPlace(getActivity(), data);
                presenter.placePickerResult(place);
            } else {
                presenter.placePickerCanceled();
            }
        }
    }

    @Override
    public void showPlacePicker() {
        try {
            PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
            // Building the intent throws when Google Play Services is missing or needs repair.
            Intent intent = builder.build(getActivity());
            startActivityForResult(intent, REQUEST_PLACE_PICKER);

        } catch (GooglePlayServicesRepairableException e) {
            // In the repairable case, Google's error dialog lets the user fix Play Services; it is
            // started with request code 0.
            GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), e.getConnectionStatusCode(), 0).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            Toast.makeText(getActivity(), "Google Play Services is not available.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public String getReceiverName() {
        return book_edt_receiver_name.getText().toString();
    }

    @Override
    public String getReceiverNumber() {
        return book_edt_receiver_number.getText().toString();
    }

    @Override
    public boolean isValidInput() {
        // Checks every @NotEmpty field on this fragment; when one is blank the popup callback
        // shows the error and the result is false.
        return FormValidator.validate(this, new SimpleErrorPopupCallback(getActivity()));
    }

    @Override
    public void gotoBookConfirm() {
        Intent bookConfirmIntent = new Intent(getActivity(), ConfirmBookActivity.class);
        getActivity().startActivity(bookConfirmIntent);
    }

    @Override
    public void startGpsAnimation() {
        // The location button's drawable must be an AnimationDrawable, or this cast throws; it is
        // fetched again on each call.
        AnimationDrawable gpsAnimation = (AnimationDrawable) route_imgbtn_location_icon.getDrawable();
        gpsAnimation.start();
    }

    @Override
    public void stopGpsAnimation() {
        AnimationDrawable gpsAnimation = (AnimationDrawable) route_imgbtn_location_icon.getDrawable();
        gpsAnimation.stop();
        // Resetting to frame 0 leaves the icon on its first frame rather than on whatever frame it
        // stopped at.
        gpsAnimation.selectDrawable(0);
    }

    @Override
    public void onLocationResult(Location location) {
        // GpsManager callback; the fix goes straight to the presenter, the same way
        // locationCallback passes its fixes.
        presenter.onLocationResult(location);
    }

    @Override
    public void onLocationDenied() {
        // GpsManager callback for the denied case, passed on unchanged.
        presenter.onLocationDenied();
    }
}
