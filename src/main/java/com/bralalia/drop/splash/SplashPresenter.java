/*
 * After a fixed 3000 ms delay started in the constructor, routes to the main screen when Parse
 * holds a current user and to login otherwise.
 */
package com.bralalia.drop.splash;

import android.os.Handler;

import co.startidea.architecture.presentation.presenter.BasePresenter;

import com.parse.ParseUser;

public class SplashPresenter extends BasePresenter<SplashView> {

    private Handler handler = new Handler();

    public SplashPresenter(SplashView view) {
        super(view);

        // The Handler uses the constructing thread's looper, so the presenter must be created on a
        // looper thread.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                checkUser();
            }
        }, 3000);
    }

    private void checkUser() {

        if(ParseUser.getCurrentUser() != null) {

            view.gotoMain();
        } else {

            view.gotoLogin();
        }
    }

    /**
     * A splash left before the delay ends goes nowhere.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
