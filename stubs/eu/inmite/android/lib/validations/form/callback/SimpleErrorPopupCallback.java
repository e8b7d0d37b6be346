package eu.inmite.android.lib.validations.form.callback;

import android.content.Context;
import android.widget.TextView;

/**
 * Replacement for the form validation library's callback: shows the failed field's message as
 * its error and focuses it.
 */
public class SimpleErrorPopupCallback {

    private final Context context;

    public SimpleErrorPopupCallback(Context context) {
        this.context = context;
    }

    public void validationFailed(TextView view, int messageId) {
        view.requestFocus();
        view.setError(context.getString(messageId));
    }
}
