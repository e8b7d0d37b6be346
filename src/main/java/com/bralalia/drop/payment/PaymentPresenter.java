/*
 * Loads the current user's wallet each time the screen resumes and gives the view a payment list
 * headed by the wallet with its available balance. Clicks come back as positions, which are looked
 * up in the view's own list before being returned as the selection.
 */
package com.bralalia.drop.payment;

import android.support.annotation.Nullable;

import co.startidea.architecture.presentation.presenter.BasePresenter;
import co.startidea.task.AppTask;
import co.startidea.task.AppTaskExecutor;

import com.bralalia.drop.R;
import com.bralalia.drop.wallet.domain.WalletUseCase;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

public class PaymentPresenter extends BasePresenter<PaymentView> {

    AppTaskExecutor taskExecutor;
    private WalletUseCase walletUseCase;

    public PaymentPresenter(PaymentView view, AppTaskExecutor taskExecutor, WalletUseCase walletUseCase) {
        super(view);
        this.taskExecutor = taskExecutor;
        this.walletUseCase = walletUseCase;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new task on each resume refreshes the balance after the user comes back from other
        // screens.
        taskExecutor.async(new fetchWalletTask());
    }

    /**
     * Indexes the view's own list, not the displayed one, so both must stay aligned by position.
     */
    public void onItemClick(int position) {
        PaymentMethod paymentMethod = view.getPaymentMethods().get(position);
        view.selectedPayment(paymentMethod);
    }

    class fetchWalletTask implements AppTask<ParseObject> {

        @Override
        public ParseObject execute() {
            ParseUser user = ParseUser.getCurrentUser();

            return walletUseCase.fetchWalletByUser(user);
        }

        @Override
        public void onPostExecute(@Nullable ParseObject parseObject) {

            // A missing wallet shows a balance of 0; otherwise available_balance is read as an
            // int, so a stored 250 shows the wallet with 250.
            int balance = parseObject != null ? parseObject.getInt("available_balance") : 0;

            PaymentMethod wallet = new PaymentMethod();
            wallet.icon = R.drawable.wallet_money;
            wallet.name = "Drop Wallet";
            wallet.type = 1;
            wallet.balance = balance;

            PaymentMethod cash = new PaymentMethod();
            cash.icon = R.drawable.ic_monetization_on_black_24dp;
            cash.name = "Cash";

            PaymentMethod paypal = new PaymentMethod();
            paypal.icon = R.drawable.paypal_logo;
            paypal.name = "Paypal";

            PaymentMethod gcash = new PaymentMethod();
            gcash.icon = R.drawable.gcash;
            gcash.name = "Gcash";

            // The wallet must stay first because the view reads the balance from index 0, and the
            // order must match the view's getPaymentMethods list for clicks to resolve to the
            // right method.
            List<PaymentMethod> paymentMethodList = new ArrayList<>();
            paymentMethodList.add(wallet);
            paymentMethodList.add(cash);
            paymentMethodList.add(paypal);

            view.displayPaymentMethods(paymentMethodList);
        }
    }
}
