package co.startidea.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;

/**
 * Replacement for the base library's activity: toolbar, back arrow, full screen, and progress and
 * error dialogs.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    protected void enableToolBar(int toolbarId) {
        setSupportActionBar((Toolbar) findViewById(toolbarId));
    }

    protected void hideTitle() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    protected void enableBackMenu() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected void fullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
    }

    public void showProgressDialog() {
        progressDialog = ProgressDialog.show(this, null, "Please wait...", true, false);
    }

    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    public void showErrorDialog(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
