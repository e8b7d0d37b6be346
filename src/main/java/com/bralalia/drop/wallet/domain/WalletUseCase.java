/*
 * Builds a query on the "Wallet" class filtered by the given user and hands it to WalletData,
 * returning that user's first wallet or null.
 */
package com.bralalia.drop.wallet.domain;

import com.bralalia.drop.wallet.data.WalletData;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

public class WalletUseCase {

    public WalletUseCase() {

    }

    public ParseObject fetchWalletByUser(ParseUser user) {
        WalletData data = new WalletData();

        ParseQuery<ParseObject> wallet = ParseQuery.getQuery("Wallet");
        wallet.whereEqualTo("user", user);
        return data.fetchWallet(wallet);
    }

}
