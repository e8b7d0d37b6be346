package com.bralalia.drop.splash;

import android.content.Intent;
import android.os.Bundle;

import co.startidea.base.BaseActivity;

import com.bralalia.drop.MainActivity;
import com.bralalia.drop.R;
import com.bralalia.drop.signin.SignInActivity;

/**
 * Launcher screen. SplashPresenter picks where it goes when its delay ends; either way the splash
 * finishes, so back does not return to it.
 */
public class SplashActivity extends BaseActivity implements SplashView {

    private SplashPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        presenter = new SplashPresenter(this);
    }

    @Override
    public void gotoLogin() {
        startActivity(new Intent(this, SignInActivity.class));
        finish();
    }

    @Override
    public void gotoMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
