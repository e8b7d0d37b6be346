/*
 * Each onResume schedules a fetchWalletTask through the executor. execute fetches the current
 * user's wallet through WalletUseCase. onPostExecute then formats its available_balance with US
 * grouping and passes it to the view. A null result leaves the view unchanged.
 */
package com.bralalia.drop.wallet.view;

import android.support.annotation.Nullable;

import co.startidea.architecture.presentation.presenter.BasePresenter;
import co.startidea.task.AppTask;
import co.startidea.task.AppTaskExecutor;

import com.bralalia.drop.wallet.domain.WalletUseCase;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.text.NumberFormat;
import java.util.Locale;

public class WalletPresenter extends BasePresenter<WalletView> {

    private AppTaskExecutor taskExecutor;
    private WalletUseCase walletUseCase;

    public WalletPresenter(WalletView view, AppTaskExecutor taskExecutor, WalletUseCase walletUseCase) {
        super(view);

        this.taskExecutor = taskExecutor;
        this.walletUseCase = walletUseCase;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh task is created on every resume, so the balance is refetched each time rather
        // than cached.
        taskExecutor.async(new fetchWalletTask());
    }

    class fetchWalletTask implements AppTask<ParseObject> {

        public fetchWalletTask() {}

        @Override
        public ParseObject execute() {
            ParseUser user = ParseUser.getCurrentUser();
            return walletUseCase.fetchWalletByUser(user);
        }

        @Override
        public void onPostExecute(@Nullable ParseObject response) {

            // Null covers both a failed query and a user with no wallet, since WalletData swallows
            // the exception.
            if (response == null) {
                return;
            }

            int availableBalance = response.getInt("available_balance");
            // For example, 1234567 is shown as "1,234,567".
            NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);

            view.displayBalance(numberFormat.format(availableBalance));
        }
    }
}
