/*
 * RecyclerView adapter for pickup rows: it inflates item_pickup for each new holder and, when a
 * click listener has been set, attaches that single listener to every row it binds.
 */
package com.bralalia.drop.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralalia.drop.R;

public class PickupAdapter extends RecyclerView.Adapter<PickupAdapter.ViewHolder> {

    /**
     * Shared by all rows; no position is passed, so the listener can only tell rows apart through
     * the clicked view.
     */
    private View.OnClickListener onItemClick;

    public void setOnItemClick(View.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_pickup, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A listener set after rows were bound reaches only rows bound later.
        if (onItemClick != null) holder.itemView.setOnClickListener(onItemClick);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten, independent of any data.
        return 10;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pickup_tv_name)
        TextView item_pickup_tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
