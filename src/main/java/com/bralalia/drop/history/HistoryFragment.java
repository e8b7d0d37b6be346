/*
 * Shows the history list screen: it inflates the history layout, binds its views, gives the list a
 * vertical LinearLayoutManager and creates a HistoryPresenter. Loading waits for onViewCreated,
 * where the presenter calls showEmptyState to fill the empty-state title, blank description and
 * icon; displayHistory attaches a new HistoryAdapter instead.
 */
package com.bralalia.drop.history;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.bralalia.drop.adapters.HistoryAdapter;

public class HistoryFragment extends Fragment implements HistoryView {

    @BindView(R.id.history_swipe_refresh)
    SwipeRefreshLayout history_swipe_refresh;
    @BindView(R.id.history_recycler_view)
    RecyclerView history_recycler_view;
    @BindView(R.id.empty_state_constraint)
    ConstraintLayout empty_state_constraint;
    @BindView(R.id.empty_state_img)
    ImageView empty_state_img;
    @BindView(R.id.empty_state_tv_title)
    TextView empty_state_tv_title;
    @BindView(R.id.empty_state_tv_description)
    TextView empty_state_tv_description;
    private HistoryPresenter presenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frangment_history, container, false);
        // Binding must precede any presenter call, since the callbacks write to these bound views.
        ButterKnife.bind(this, view);
        presenter = new HistoryPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        history_recycler_view.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after onCreateView returns, so the presenter and bindings set up there already
        // exist.
        presenter.onViewCreated();
    }



    @Override
    public void displayHistory() {

        HistoryAdapter adapter = new HistoryAdapter();
        // Each call installs a new adapter, replacing any previous one.
        history_recycler_view.setAdapter(adapter);
    }

    @Override
    public void showEmptyState() {

        empty_state_tv_title.setText("No history yet");
        // Set to empty so no description text shows under the title.
        empty_state_tv_description.setText("");
        empty_state_img.setImageResource(R.drawable.ic_history_black_24dp);
    }
}
