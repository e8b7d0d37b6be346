package co.startidea.architecture.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import co.startidea.architecture.presentation.presenter.BasePresenter;
import co.startidea.base.BaseActivity;

/**
 * Replacement for the base library's presenter activity: creates its presenter in onCreate and
 * forwards resume, pause, destroy and activity results to it.
 */
public abstract class BaseActivityPresenter<P extends BasePresenter> extends BaseActivity {

    protected P presenter;

    @NonNull
    protected abstract P createPresenter(@NonNull Context context);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
