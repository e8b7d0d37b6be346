/*
 * Shows the side navigation menu, fills its header with the signed-in user's name and picture, and
 * turns menu taps into other screens or a logout flow. The fragment is the passive view: it
 * forwards each tap to its presenter, and the presenter calls back through the view interface to
 * open activities or show dialogs. onCreateView must bind views and build the presenter and header
 * holder before the presenter's init runs, because init at once pushes the name and picture into
 * the header.
 */
package com.bralalia.drop.menu;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.startidea.base.BaseFragment;

import com.bralalia.drop.R;
import com.bralalia.drop.about.AboutActivity;
import com.bralalia.drop.contact.ContactUsActivity;
import com.bralalia.drop.dialog.CustomDialog;
import com.bralalia.drop.signin.SignInActivity;
import com.bralalia.drop.wallet.view.WalletActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class MenuFragment extends BaseFragment implements MenuView, NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.me_nav)
    NavigationView me_nav;
    /**
     * Holds the dialog built by the last showLogoutDialog so hideLogoutDialog can dismiss it; each
     * show replaces it.
     */
    private AlertDialog logoutDialog;
    private MenuPresenter presenter;
    private HeaderViewHolder headerHolder;

    public MenuFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        ButterKnife.bind(this, view);

        presenter = new MenuPresenter(this);

        // The header's widgets are bound into their own holder from the navigation view's first
        // header, not into this fragment.
        View headerView = me_nav.getHeaderView(0);
        headerHolder = new HeaderViewHolder(headerView);

        setListeners();
        // Runs last, so the presenter's setName and setProfilePicture callbacks find headerHolder
        // already set.
        presenter.init();

        return view;
    }

    @Override
    public void setName(String name) {
        headerHolder.setName(name);
    }

    @Override
    public void setProfilePicture(String url) {
        headerHolder.setProfile(url);
    }

    @Override
    public void showAddress() {
    }

    @Override
    public void showLogoutDialog() {
        // Each call builds a fresh dialog; Yes and No only notify the presenter, which decides
        // whether to hide it and log out.
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("Logout");
        builder.setMessage(getString(R.string.label_logout_message));
        builder.setIcon(R.drawable.ic_exit_to_app_black_24dp);
        builder.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.logoutDialogPositiveClick();
            }
        });

        builder.setNegativeButton("No", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.logoutDialogNegativeClick();
            }
        });
        logoutDialog = builder.build();
        logoutDialog.show();
    }


    @Override
    public void hideLogoutDialog() {
        logoutDialog.dismiss();
    }

    @Override
    public void showLoadingDialog() {
        // Progress and error dialogs come from the base fragment; these overrides expose them
        // through the view interface.
        super.showProgressDialog();
    }

    @Override
    public void hideLoadingDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void showErrorDialog(String title, String message) {
        super.showErrorDialog(title, message);
    }

    @Override
    public void showContactUs() {
        startActivity(new Intent(getActivity(), ContactUsActivity.class));
    }

    @Override
    public void showAboutUs() {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    @Override
    public void showWallet() {
        startActivity(new Intent(getActivity(), WalletActivity.class));
    }

    private void setListeners() {
        me_nav.setNavigationItemSelectedListener(this);
    }

    /**
     * Wallet, about, contact and logout are handled. Any other item is still reported as consumed.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.me_wallet:

                presenter.walletClick();
                break;

            case R.id.me_about:

                presenter.aboutClick();
                break;

            case R.id.me_contact:

                presenter.contactClick();
                break;

            case R.id.me_logout:

                presenter.logoutClick();

                break;
        }

        return true;
    }

    @Override
    public void gotoLogin() {
        startActivity(new Intent(getActivity(), SignInActivity.class));
        // Finishing the host activity after starting sign-in takes the menu off the back stack, so
        // pressing back from sign-in does not return to it.
        getActivity().finish();
    }

    /**
     * Wraps the navigation header's name text and profile image; it is created in onCreateView and
     * reused by the setters.
     */
    protected static class HeaderViewHolder {

        @BindView(R.id.menu_img_profile)
        ImageView menu_img_profile;

        @BindView(R.id.header_name)
        TextView header_name;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setName(String name) {
            header_name.setText(name);

        }

        public void setProfile(String url) {
            // Picasso loads the URL asynchronously into the image and shows the launcher icon
            // until the load completes.
            RequestCreator creator = Picasso.get().load(url);
            creator.placeholder(R.mipmap.ic_launcher_round);
            creator.into(menu_img_profile);

        }
    }

}
