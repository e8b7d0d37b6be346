/*
 * The two destinations SplashPresenter chooses between when the splash delay ends.
 */
package com.bralalia.drop.splash;

public interface SplashView {

    void gotoLogin();
    void gotoMain();
}
