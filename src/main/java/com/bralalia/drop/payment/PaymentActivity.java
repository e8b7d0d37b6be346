/*
 * Lets the user pick a payment method from a list and returns the choice to the calling activity.
 * The presenter fetches the wallet balance and pushes a list to displayPaymentMethods, which keeps
 * the wallet balance and shows the list. A tap is mapped to a position, the presenter asks
 * getPaymentMethods for the entry at that position, and selectedPayment finishes the activity with
 * that entry as the result.
 */
package com.bralalia.drop.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.startidea.architecture.presentation.view.BaseActivityPresenter;
import co.startidea.task.AppTaskExecutor;

import com.bralalia.drop.R;
import com.bralalia.drop.wallet.domain.WalletUseCase;

import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends BaseActivityPresenter<PaymentPresenter> implements PaymentView {

    @BindView(R.id.payment_recycler_view_method)
    RecyclerView payment_recycler_view_method;

    /**
     * Balance of the first displayed entry, copied so getPaymentMethods can rebuild the wallet
     * entry; it is zero until a list is displayed.
     */
    private int walletBalance;

    @NonNull
    @Override
    protected PaymentPresenter createPresenter(@NonNull Context context) {
        return new PaymentPresenter(this, new AppTaskExecutor(this), new WalletUseCase());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        payment_recycler_view_method.setLayoutManager(layoutManager);

        enableBackMenu();

    }

    @Override
    public void displayPaymentMethods(List<PaymentMethod> paymentMethodList) {
        // Expects a non-empty list whose first entry is the wallet; the presenter always puts the
        // wallet first.
        walletBalance = paymentMethodList.get(0).balance;
        PaymentAdapter adapter = new PaymentAdapter(paymentMethodList);
        payment_recycler_view_method.setAdapter(adapter);

        // One listener serves every row; the row is found again from the clicked view rather than
        // captured per position.
        adapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecyclerView.ViewHolder holder = payment_recycler_view_method.findContainingViewHolder(view);

                if (holder != null) {
                    // getAdapterPosition can be NO_POSITION (-1) during a layout change; that
                    // click is ignored too.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        presenter.onItemClick(position);
                    }
                }
            }
        });
    }

    /**
     * The presenter reads this list on click, so it must keep the same order as the displayed
     * list: wallet, cash, paypal. The gcash entry is built but never added. The wallet balance
     * is the one last displayed.
     */
    @Override
    public List<PaymentMethod> getPaymentMethods() {
        PaymentMethod wallet = new PaymentMethod();
        wallet.icon = R.drawable.wallet_money;
        wallet.name = getString(R.string.app_name) + " Wallet";
        wallet.type = 1;
        wallet.balance = walletBalance;

        PaymentMethod cash = new PaymentMethod();
        cash.icon = R.drawable.ic_monetization_on_black_24dp;
        cash.name = "Cash";

        PaymentMethod paypal = new PaymentMethod();
        paypal.icon = R.drawable.paypal_logo;
        paypal.name = "Paypal";

        PaymentMethod gcash = new PaymentMethod();
        gcash.icon = R.drawable.gcash;
        gcash.name = "Gcash";

        List<PaymentMethod> paymentMethodList = new ArrayList<>();
        paymentMethodList.add(wallet);
        paymentMethodList.add(cash);
        paymentMethodList.add(paypal);

        return paymentMethodList;
    }

    @Override
    public void selectedPayment(PaymentMethod paymentMethod) {

        // The chosen method goes back under the extra key "result", so PaymentMethod must be
        // storable as an Intent extra.
        Intent data = new Intent();
        data.putExtra("result", paymentMethod);
        setResult(RESULT_OK, data);
        finish();
    }
}
