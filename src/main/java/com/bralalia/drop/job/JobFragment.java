/*
 * Runs the driver's job screen: it binds the layout, forwards switch and button clicks and GPS
 * callbacks to a JobPresenter, and carries out that presenter's requests on the views. Each time
 * the view is created, the empty state gets its "submit documents" text and the presenter checks
 * the driver's document approval, which decides between the document bottom sheet and the pickup
 * list. The online switch drives a GpsManager, whose fixes and refusals go back to the presenter.
 */
package com.bralalia.drop.job;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.startidea.base.BaseFragment;

import com.bralalia.drop.R;
import com.bralalia.drop.adapters.PickupAdapter;
import com.bralalia.drop.book.BookDetailsActivity;
import com.bralalia.drop.map.GpsManager;
import com.bralalia.drop.userdocuments.UserDocumentsActivity;

/**
 * One object serves as both the presenter's view and the GPS listener, so presenter commands and
 * location callbacks meet here.
 */
public class JobFragment extends BaseFragment implements JobView, GpsManager.LocationListener {

    private JobPresenter presenter;
    /**
     * Taken from the card in onCreateView, so it belongs to the current view and the sheet methods
     * need a created view.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * The bound fields are filled when ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.job_bottom_sheet_cardview)
    CardView job_bottom_sheet_cardview;
    @BindView(R.id.job_recycler_view)
    RecyclerView job_recycler_view;

    @BindView(R.id.job_switch_status)
    Switch job_switch_status;

    @BindView(R.id.empty_state_constraint)
    ConstraintLayout empty_state_constraint;
    @BindView(R.id.empty_state_img)
    ImageView empty_state_img;
    @BindView(R.id.empty_state_tv_title)
    TextView empty_state_tv_title;
    @BindView(R.id.empty_state_tv_description)
    TextView empty_state_tv_description;


    private GpsManager gpsManager;

    public JobFragment() {
    }

    /**
     * The presenter and GPS manager live as long as the fragment, not its view: the pager destroys
     * this view while the driver is on another tab, and GPS reporting goes on meanwhile.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new JobPresenter(this);
        gpsManager = new GpsManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_job, container, false);
        ButterKnife.bind(this, view);
        // BottomSheetBehavior.from throws if the card's layout params carry no bottom sheet
        // behavior, so the layout must give the card one inside a CoordinatorLayout.
        bottomSheetBehavior = BottomSheetBehavior.from(job_bottom_sheet_cardview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        job_recycler_view.setLayoutManager(layoutManager);

        // Reset on every view creation, before the presenter's approval check runs in
        // onViewCreated.
        showAccountActiveFirst();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the local-then-server document lookup again on each new view, so a recreated view
        // gets its sheet or list back.
        presenter.onViewCreated();
    }

    @Override
    public void displayPickup() {
        // A fresh adapter on each call; an item click passes no item data, and the presenter
        // answers by opening booking details.
        PickupAdapter adapter = new PickupAdapter();
        adapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onItemClick();
            }
        });
        job_recycler_view.setAdapter(adapter);
    }

    @Override
    public void showBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void hideBottomSheet() {
        // Slides the sheet out through its behavior, while removeBottomSheet below takes the card
        // out of the layout with GONE.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void removeBottomSheet() {
        job_bottom_sheet_cardview.setVisibility(View.GONE);
    }

    @Override
    public void gotoDocuments() {
        startActivity(new Intent(getActivity(), UserDocumentsActivity.class));
    }

    @Override
    public void gotoBookDetails() {
        startActivity(new Intent(getActivity(), BookDetailsActivity.class));
    }

    /**
     * One handler for both bound clicks, chosen by view id. A Switch toggles before its click
     * listener fires, so the presenter reads the new checked state.
     */
    @OnClick({R.id.to_document_btn_finish_register, R.id.job_switch_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.job_switch_status:
                presenter.switchClick();
                break;
            case R.id.to_document_btn_finish_register:
                presenter.finishRegister();
                break;
        }
    }

    @Override
    public void changeStatusOnline() {
        job_switch_status.setText("Status: Online ");
        job_switch_status.setChecked(true);
    }

    @Override
    public void changeStatusOffline() {
        // Unchecking here is also how a refused or failed online attempt puts the switch back off.
        job_switch_status.setText("Status: Offline ");
        job_switch_status.setChecked(false);
    }


    @Override
    public boolean getSwitchStatus() {
        return job_switch_status.isChecked();
    }

    @Override
    public void showAccountApprovedSuccess() {
        super.showSuccessDialog("Congrats", "Your Account is now approved you can now receive a booking");
    }

    @Override
    public void showAccountActiveFirst() {
        empty_state_tv_title.setText("No pickup yet.");
        empty_state_tv_description.setText("Submit required documents first to accept pickup");
        empty_state_img.setImageResource(R.drawable.ic_unarchive_black_24dp);
    }

    @Override
    public void getGpsLocation() {
        // Passes this fragment as the listener, so fixes arrive in onLocationResult and refusals
        // in onLocationDenied.
        gpsManager.getGpsLocation(this);
    }

    @Override
    public void removeLocationUpdates() {
        gpsManager.removeLocationUpdates();
    }

    /**
     * The GPS manager stops with the fragment, so no fix reaches a gone screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gpsManager.removeLocationUpdates();
    }

    @Override
    public void showSnackBarOnline() {
        Snackbar.make(getView(), "You are online", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showSnackBarOffline() {
        Snackbar.make(getView(), "You are offline", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onLocationResult(Location location) {
        presenter.onLocationResult(location);
    }

    @Override
    public void onLocationDenied() {
        presenter.onLocationDenied();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        gpsManager.onActivityResult(requestCode, resultCode);
    }
}
