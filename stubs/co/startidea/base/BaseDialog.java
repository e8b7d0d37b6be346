package co.startidea.base;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Replacement for the base library's dialog: an AlertDialog whose subclass supplies its own content.
 */
public class BaseDialog extends AlertDialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
