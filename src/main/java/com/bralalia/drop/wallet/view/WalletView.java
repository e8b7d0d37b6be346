/*
 * Lets the presenter hand formatted balance text to the screen.
 */
package com.bralalia.drop.wallet.view;

public interface WalletView{

    void displayBalance(String balance);

}
