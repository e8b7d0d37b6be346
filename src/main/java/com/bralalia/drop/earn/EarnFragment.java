/*
 * Shows the earnings screen: it inflates a list layout, binds its views, and creates an
 * EarnPresenter that drives it through the EarnView callbacks. On creation the presenter's
 * fetchPackage answers by calling showEmptyState, which fills the empty-state title, text and
 * icon; displayPackage instead attaches a fresh TrackAdapter to the list.
 */
package com.bralalia.drop.earn;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.bralalia.drop.track.EarnView;

public class EarnFragment extends Fragment implements EarnView {

    @BindView(R.id.track_swipe_refresh)
    SwipeRefreshLayout track_swipe_refresh;
    @BindView(R.id.track_recycler_view)
    RecyclerView track_recycler_view;
    @BindView(R.id.empty_state_constraint)
    ConstraintLayout empty_state_constraint;
    @BindView(R.id.empty_state_img)
    ImageView empty_state_img;
    @BindView(R.id.empty_state_tv_title)
    TextView empty_state_tv_title;
    @BindView(R.id.empty_state_tv_description)
    TextView empty_state_tv_description;
    private TrackAdapter adapter;
    private EarnPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_track, container, false);
        // Binding comes before the presenter is created and used, because fetchPackage calls back
        // into showEmptyState, which writes to the bound text and image views.
        ButterKnife.bind(this, view);
        presenter = new EarnPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        track_recycler_view.setLayoutManager(layoutManager);
        presenter.fetchPackage();
        // Runs after fetchPackage, so the empty-state text is set here whatever the presenter did.
        showEmptyState();
        return view;
    }

    @Override
    public void displayPackage() {

        // Each call replaces any earlier adapter with a new one.
        adapter = new TrackAdapter();
        track_recycler_view.setAdapter(adapter);
    }


    @Override
    public void showEmptyState() {

        empty_state_tv_title.setText("No earn yet.");
        empty_state_tv_description.setText("accept pickup to earn");
        empty_state_img.setImageResource(R.drawable.ic_monetization_on_black_24dp);
    }


}
