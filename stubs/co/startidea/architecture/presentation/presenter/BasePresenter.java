package co.startidea.architecture.presentation.presenter;

import android.content.Intent;

/**
 * Replacement for the base library's presenter: holds the view and a log tag, and receives the
 * lifecycle calls that its screen forwards.
 */
public class BasePresenter<V> {

    protected final String TAG = getClass().getSimpleName();
    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
