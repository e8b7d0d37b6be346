package eu.inmite.android.lib.validations.form;

import android.text.TextUtils;
import android.widget.TextView;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Replacement for the form validation library: checks the target's @NotEmpty text fields by order
 * and reports the first empty one to the callback.
 */
public final class FormValidator {

    public static boolean validate(Object target, SimpleErrorPopupCallback callback) {
        List<Field> fields = new ArrayList<>();
        for (Field field : target.getClass().getDeclaredFields()) {
            // This stub gathers only @NotEmpty fields, while the real library also checks its
            // other rule annotations.
            if (field.isAnnotationPresent(NotEmpty.class)) fields.add(field);
        }
        fields.sort(Comparator.comparingInt(f -> f.getAnnotation(NotEmpty.class).order()));
        for (Field field : fields) {
            field.setAccessible(true);
            TextView view;
            try {
                view = (TextView) field.get(target);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (TextUtils.isEmpty(view.getText())) {
                callback.validationFailed(view, field.getAnnotation(NotEmpty.class).messageId());
                return false;
            }
        }
        return true;
    }
}
