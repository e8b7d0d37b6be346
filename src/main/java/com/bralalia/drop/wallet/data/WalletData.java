/*
 * Runs a prepared Parse query and returns its first match, or null if getFirst throws a
 * ParseException.
 */
package com.bralalia.drop.wallet.data;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

public class WalletData {

    public WalletData() {

    }

    public ParseObject fetchWallet(ParseQuery<ParseObject> wallet) {
        ParseObject serialized = null;

        try {
            // getFirst is a blocking network call, so callers run this off the UI thread.
            serialized = wallet.getFirst();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return serialized;
    }

}
