/*
 * Shows the tracking screen, which has a pull-to-refresh list and an empty-state panel, and pairs
 * itself with a TrackPresenter. Once the views are bound, the presenter calls back through
 * TrackView. It either attaches a TrackAdapter to the list or fills in the empty-state title and
 * icon.
 */
package com.bralalia.drop.track;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralalia.drop.R;
import com.bralalia.drop.adapters.TrackAdapter;

public class TrackFragment extends Fragment implements TrackView {

    @BindView(R.id.track_swipe_refresh) SwipeRefreshLayout track_swipe_refresh;

    @BindView(R.id.track_recycler_view) RecyclerView track_recycler_view;

    @BindView(R.id.empty_state_constraint) ConstraintLayout empty_state_constraint;
    @BindView(R.id.empty_state_img) ImageView empty_state_img;
    @BindView(R.id.empty_state_tv_title) TextView empty_state_tv_title;
    @BindView(R.id.empty_state_tv_description) TextView empty_state_tv_description;

    private TrackPresenter presenter;

    private TrackAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_track, container, false);
        // The views must be bound before the presenter or the layout manager touches them; both
        // callbacks assume onCreateView has already run.
        ButterKnife.bind(this, v);

        this.presenter = new TrackPresenter(this);

        // Instantiate a LinearLayoutManager with vertical orientation
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getActivity());
        // A RecyclerView shows nothing without a layout manager. It is set once here, while the
        // adapter arrives later in displayPackage.
        track_recycler_view.setLayoutManager(recyclerLayoutManager);
        presenter.fetchPackage();

        return v;
    }

    @Override
    public void displayPackage() {

        // Prepare package adapter
        adapter = new TrackAdapter();
        // Each call builds a fresh adapter and replaces the one set before.
        track_recycler_view.setAdapter(adapter);
    }

    @Override
    public void showEmptyState() {

        // Only the title and image are set; the description keeps whatever text the layout gives
        // it.
        empty_state_tv_title.setText("No track yet.");
        empty_state_img.setImageResource(R.drawable.ic_search_black_24dp);
    }
}
