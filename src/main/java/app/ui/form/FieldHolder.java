/*
 * Holds one TextInputLayout with its field type, whether it is required, and its validation result
 * and error message; the three-argument constructor marks a required field with blank text
 * invalid, using the error AccountAttributes gives for its type.
 */
package app.ui.form;

import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.model.others.AccountAttributes;

import app.ui.helper.AppUtils;

public class FieldHolder {

    public String errorMessage;
    public TextInputLayout layout;
    public boolean required;
    public boolean valid;
    public int type;

    public FieldHolder(TextInputLayout layout, int type) {
        this.layout = layout;
        this.type = type;
    }

    public FieldHolder(TextInputLayout layout, int type, boolean required) {
        this.layout = layout;
        this.type = type;
        this.required = required;

        if (required && !AppUtils.isNotBlank(AppUtils.getInputText(layout))) {
            this.valid = false;
            this.errorMessage = AccountAttributes.getError(type);
        }
    }

    /**
     * Only hides the error on the layout; valid and errorMessage keep their values.
     */
    public void clearError() {
        layout.setErrorEnabled(false);
        layout.setError(null);
    }

    public void setValidationResult(boolean valid, String errorMessage) {

        this.valid = valid;
        this.errorMessage = errorMessage;

        if (valid) {
            this.errorMessage = null;
        }
    }

}
