/*
 * Shows payment methods in a list with two row layouts chosen by each method's type field: type 0
 * gets a name-and-icon row, and type 1 adds a formatted balance. The same outside click listener
 * is attached to every bound row, and the caller works out which row was tapped. The list is kept
 * by reference, so changes to it show only after the adapter is notified.
 */
package com.bralalia.drop.payment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralalia.drop.R;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be set before rows bind for them to get it, because the listener is attached only in
     * onBindViewHolder.
     */
    public void setOnItemClick(View.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    private View.OnClickListener onItemClick;
    private List<PaymentMethod> paymentMethods;

    public PaymentAdapter(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater layoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        );

        // Only types 0 and 1 have layouts, so each method's type must be one of them.
        RecyclerView.ViewHolder holder = null;

        switch (i) {
            case 0:

                View normal = layoutInflater.inflate(R.layout.item_payment,
                        viewGroup, false);
                holder = new ViewHolderNormal(normal);
                break;

            case 1:

                View selectView = layoutInflater.inflate(R.layout.item_payment_select,
                        viewGroup, false);
                holder = new ViewHolderSelect(selectView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        PaymentMethod paymentMethod = paymentMethods.get(i);

        // Switches on the holder's own view type, which matches the type returned for this
        // position, so each cast goes to the class created for that type. For example, the wallet
        // entry with type 1 gets a ViewHolderSelect and its balance text.
        switch (viewHolder.getItemViewType()) {
            case 0:
                ViewHolderNormal normal = (ViewHolderNormal) viewHolder;
                normal.icon.setImageResource(paymentMethod.icon);
                normal.name.setText(paymentMethod.name);

                break;

            case 1:
                ViewHolderSelect select = (ViewHolderSelect) viewHolder;
                select.icon.setImageResource(paymentMethod.icon);
                select.name.setText(paymentMethod.name);
                select.balance.setText(paymentMethod.getBalanceFormat());
                break;
        }

        // A null listener leaves any listener from an earlier bind on a recycled row in place.
        if (onItemClick != null) {
            viewHolder.itemView.setOnClickListener(onItemClick);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type doubles as the view type, tying the values 0 and 1 to the two holder
        // classes.
        return paymentMethods.get(position).type;
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    class ViewHolderNormal extends RecyclerView.ViewHolder {
        @BindView(R.id.item_payment_img_icon)
        ImageView icon;

        @BindView(R.id.item_payment_tv_name)
        TextView name;

        public ViewHolderNormal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolderSelect extends RecyclerView.ViewHolder {
        @BindView(R.id.item_payment_img_icon)
        ImageView icon;

        @BindView(R.id.item_payment_tv_name)
        TextView name;

        @BindView(R.id.item_payment_wallet_balance)
        TextView balance;

        public ViewHolderSelect(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
