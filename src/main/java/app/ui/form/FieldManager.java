/*
 * Registers a focus listener on the EditText of each given field, so that every focus change is
 * reported to one FieldListener along with the field it came from.
 */
package app.ui.form;

import android.view.View;

public class FieldManager {

    public FieldListener callback;

    public FieldManager(FieldListener callback) {
        this.callback = callback;
    }

    public void attach(FieldHolder... fields) {
        if (fields.length == 0) {
            return;
        }

        for (FieldHolder field : fields) {
            if (field.layout.getEditText() != null) {
                // The listener registers itself on the EditText in its constructor, so the
                // EditText keeps it alive without it being stored here.
                new FocusListener(field, callback);
            }
        }
    }

    public class FocusListener implements View.OnFocusChangeListener {

        public FieldListener callback;
        public FieldHolder field;

        FocusListener(FieldHolder field, FieldListener callback) {
            this.field = field;
            this.callback = callback;

            // With a null callback the EditText gets no listener from this object.
            if (callback == null || field.layout.getEditText() == null) {
                return;
            }

            field.layout.getEditText().setOnFocusChangeListener(this);
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (callback == null) {
                return;
            }

            callback.onFocusChanged(field, hasFocus);
        }
    }

    public interface FieldListener {

        void onFocusChanged(FieldHolder field, boolean hasFocus);
    }
}
