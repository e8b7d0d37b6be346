package co.startidea.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

/**
 * Replacement for the base library's fragment: progress, error and success dialogs.
 */
public class BaseFragment extends Fragment {

    private ProgressDialog progressDialog;

    public void showProgressDialog() {
        progressDialog = ProgressDialog.show(getActivity(), null, "Please wait...", true, false);
    }

    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    public void showErrorDialog(String title, String message) {
        showSuccessDialog(title, message);
    }

    public void showSuccessDialog(String title, String message) {
        new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
