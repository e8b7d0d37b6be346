/*
 * Drives the menu screen: init copies the current user's name and picture URL to the view, each
 * tap handler maps onto one view navigation call, and logout runs in the background behind a
 * progress dialog.
 */
package com.bralalia.drop.menu;

import co.startidea.architecture.presentation.presenter.BasePresenter;

import com.parse.LogOutCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;

public class MenuPresenter extends BasePresenter<MenuView> {

    public MenuPresenter(MenuView view) {
        super(view);

    }

    public void init() {
        ParseUser current = ParseUser.getCurrentUser();

        String name = current.getString("name");

        view.setName(name);

        ParseFile file = current.getParseFile("picture");

        // A user with no picture file skips the image load, so the header keeps the image from its
        // layout.
        if (file != null) {
            String profile = file.getUrl();

            view.setProfilePicture(profile);
        }
    }

    public void logoutClick() {
        view.showLogoutDialog();
    }

    public void walletClick() {
        view.showWallet();

    }

    public void contactClick() {
        view.showContactUs();

    }

    public void aboutClick() {
        view.showAboutUs();
    }

    public void logoutDialogPositiveClick() {
        view.hideLogoutDialog();
        view.showLoadingDialog();

        ParseUser.logOutInBackground(new LogOutCallback() {
            @Override
            public void done(ParseException e) {
                // The progress dialog is hidden on both outcomes; only a successful logout moves
                // to sign-in, and a failure keeps the user on the menu with an error dialog.
                view.hideLoadingDialog();
                if(e == null){
                    view.gotoLogin();
                }else {
                    view.showErrorDialog("Error", "Something wen't wrong");
                }
            }
        });
    }

    public void logoutDialogNegativeClick() {
        view.hideLogoutDialog();
    }

}
