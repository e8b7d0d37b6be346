/*
 * Screen that shows the current user's available balance. It creates its WalletPresenter with
 * itself as the view, an AppTaskExecutor and a WalletUseCase. It implements displayBalance so the
 * presenter can write formatted text into the bound TextView.
 */
package com.bralalia.drop.wallet.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.startidea.architecture.presentation.view.BaseActivityPresenter;
import co.startidea.task.AppTaskExecutor;

import com.bralalia.drop.R;
import com.bralalia.drop.wallet.domain.WalletUseCase;

public class WalletActivity extends BaseActivityPresenter<WalletPresenter> implements WalletView {

    @BindView(R.id.wallet_tv_available_balance) TextView wallet_tv_available_balance;

    @NonNull
    @Override
    protected WalletPresenter createPresenter(@NonNull Context context) {
        return new WalletPresenter(
                this,
                new AppTaskExecutor(this),
                new WalletUseCase()
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet);
        // Binding must follow setContentView, because ButterKnife finds the TextView in the
        // inflated layout, and displayBalance needs that field set.
        ButterKnife.bind(this);

        getSupportActionBar().setElevation(0);
        enableBackMenu();
    }

    @Override
    public void displayBalance(String balance) {
        wallet_tv_available_balance.setText(balance);
    }
}
