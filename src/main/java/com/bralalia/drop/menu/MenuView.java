/*
 * Callbacks the menu presenter uses to drive its screen: header content, the logout and progress
 * dialogs, and navigation to other screens.
 */
package com.bralalia.drop.menu;

public interface MenuView {
    void setName(String name);

    void setProfilePicture(String url);

    void showAddress();

    void showLogoutDialog();

    void hideLogoutDialog();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showErrorDialog(String title, String message);

    void showContactUs();

    void showAboutUs();

    void showWallet();

    void gotoLogin();
}
