/*
 * Validates account form fields named by integer constants and turns failures into localized
 * messages loaded from string resources through CSCApplication.instance. validate checks one value
 * and returns a ValidationRes with a valid flag and an optional message. getError returns a
 * field's message alone, without checking anything. Both need that application context; while it
 * is null they return null or an invalid result with no message.
 */
package com.obvefen.chickensaladchick.model.others;

import android.content.Context;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.CSCApplication;

import app.ui.helper.AppUtils;

public final class AccountAttributes {

    /**
     * Field identifiers passed as the attribute argument to getError and validate. Any other
     * number falls to the default branch, which reports no error.
     */
    public static final int FIRST_NAME = 1;
    public static final int LAST_NAME = 2;
    public static final int GENDER = 3;
    public static final int DOB = 4;
    public static final int EMAIL = 5;
    public static final int PASSWORD = 6;
    public static final int RE_ENTERED_PASSWORD = 7;
    public static final int PHONE_NUMBER = 8;
    public static final int STREET_ADDRESS = 9;
    public static final int COUNTRY = 10;
    public static final int CITY = 11;
    public static final int STATE = 12;
    public static final int ZIP_CODE = 13;
    public static final int NEW_PASSWORD = 14;
    public static final String[] genderValues = {"male", "female", "other"};

    private AccountAttributes() {

    }

    /**
     * Returns the stock message for a field without looking at any value, e.g. FIRST_NAME gives
     * first_name_mandatory. Gender, date of birth, address parts and unknown numbers give null.
     * NEW_PASSWORD shares password_mandatory with PASSWORD.
     */
    public static String getError(int attribute) {

        Context context = CSCApplication.instance;
        // With no application context, no resource string can be loaded.
        if (context == null) {
            return null;
        }

        switch (attribute) {
            case FIRST_NAME:
                return context.getString(R.string.first_name_mandatory);
            case LAST_NAME:
                return context.getString(R.string.last_name_mandatory);
            // These cases break out of the switch and reach the final return null.
            case GENDER:
                break;
            case DOB:
                break;
            case EMAIL:
                return context.getString(R.string.email_mandatory);
            case PASSWORD:
                return context.getString(R.string.password_mandatory);
            case RE_ENTERED_PASSWORD:
                return context.getString(R.string.re_password_mandatory);
            case ZIP_CODE:
                return context.getString(R.string.valid_zip_code);
            case PHONE_NUMBER:
                return context.getString(R.string.invalid_phone_number);
            case STREET_ADDRESS:
                break;
            case COUNTRY:
                break;
            case CITY:
                break;
            case STATE:
                break;
            case NEW_PASSWORD:
                return context.getString(R.string.password_mandatory);
            default:
                return null;
        }

        return null;
    }

    /**
     * Checks one field value; mandatory decides whether a blank value is an error. The result
     * starts valid and is replaced by the first failing check, so at most one message is reported,
     * with the missing-value message taking priority over the format message.
     */
    public static ValidationRes validate(int attribute, String value, boolean mandatory) {
        Context context = CSCApplication.instance;
        // Without a context, the field is reported invalid with a null message.
        if (context == null) {
            return new ValidationRes(false, null);
        }
        ValidationRes ans = new ValidationRes(true, null);
        switch (attribute) {
            case FIRST_NAME:
                if (mandatory && !AppUtils.isNotBlank(value)) {
                    ans = new ValidationRes(false, context.getString(R.string.first_name_mandatory));
                }
                break;
            case LAST_NAME:
                if (mandatory && !AppUtils.isNotBlank(value)) {
                    ans = new ValidationRes(false, context.getString(R.string.last_name_mandatory));
                }
                break;
            case GENDER:

                break;
            case DOB:

                break;
            case EMAIL:
                // If mandatory, a blank value gets email_mandatory and a non-blank one goes to
                // isValidEmail. If optional, only a non-blank value is checked, so an empty one
                // passes. PASSWORD and NEW_PASSWORD follow the same pattern with isValidPassword.
                if (mandatory) {
                    if (!AppUtils.isNotBlank(value)) {
                        ans = new ValidationRes(false, context.getString(R.string.email_mandatory));
                    } else if (!AppUtils.isValidEmail(value)) {
                        ans = new ValidationRes(false, context.getString(R.string.invalid_email));
                    }
                } else if (AppUtils.isNotBlank(value)) {
                    if (!AppUtils.isValidEmail(value)) {
                        ans = new ValidationRes(false, context.getString(R.string.invalid_email));
                    }
                }
                break;
            case PASSWORD:
                if (mandatory) {
                    if (!AppUtils.isNotBlank(value)) {
                        ans = new ValidationRes(false, context.getString(R.string.password_mandatory));
                    } else if (!AppUtils.isValidPassword(value)) {
                        ans = new ValidationRes(false, context.getString(R.string.invalid_password));
                    }
                } else if (AppUtils.isNotBlank(value)) {
                    if (!AppUtils.isValidPassword(value)) {
                        ans = new ValidationRes(false, context.getString(R.string.invalid_password));
                    }
                }
                break;
            // Ignores mandatory: a blank value always fails with re_password_mandatory, and a
            // non-blank one must pass the same isValidPassword rule.
            case RE_ENTERED_PASSWORD:
                if (!AppUtils.isNotBlank(value)) {
                    ans = new ValidationRes(false, context.getString(R.string.re_password_mandatory));
                } else if (!AppUtils.isValidPassword(value)) {
                    ans = new ValidationRes(false, context.getString(R.string.invalid_password));
                }
                break;
            // Ignores mandatory and calls length directly, so value must be non-null. An empty
            // string passes and 1 to 4 characters fail, e.g. "1234" fails while "12345" or
            // "123456789" passes; only the length is checked.
            case ZIP_CODE:
                if (value.length() > 0) {
                    if (value.length() < 5) {
                        ans = new ValidationRes(false, context.getString(R.string.valid_zip_code));
                    }
                }
                break;
            // Also ignores mandatory and needs a non-null value. An empty string passes, and
            // anything else must satisfy isValidPhone.
            case PHONE_NUMBER:
                if (value.length() > 0) {
                    if (!AppUtils.isValidPhone(value)) {
                        ans = new ValidationRes(false, context.getString(R.string.invalid_phone_number));
                    }
                }
                break;
            case STREET_ADDRESS:

                break;
            case COUNTRY:

                break;
            case CITY:

                break;
            case STATE:

                break;
            case NEW_PASSWORD:
                if (mandatory) {
                    if (!AppUtils.isNotBlank(value)) {
                        ans = new ValidationRes(false, context.getString(R.string.password_mandatory));
                    } else if (!AppUtils.isValidPassword(value)) {
                        ans = new ValidationRes(false, context.getString(R.string.invalid_password));
                    }
                } else if (AppUtils.isNotBlank(value)) {
                    if (!AppUtils.isValidPassword(value)) {
                        ans = new ValidationRes(false, context.getString(R.string.invalid_password));
                    }
                }
                break;
            // Unknown attributes are reported valid.
            default:
                return ans;
        }

        return ans;
    }


    /**
     * Outcome of validate. The constructor is private, so only this class creates instances, but
     * callers can still change the public fields.
     */
    public static class ValidationRes {

        public boolean isValid;
        public String errorMsg;

        private ValidationRes(boolean isValid, String errorMsg) {
            this.isValid = isValid;
            this.errorMsg = errorMsg;
        }
    }


}
