/*
 * Keeps the search button enabled only while the zipcode field is not empty. The five-character
 * rule is checked later, when the button is clicked.
 */
package app.locations;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables and disables zipcode search button based on text length
 */
public class ZipTextWatcher implements TextWatcher {

    public final LocationsFragment fragment;

    public ZipTextWatcher(LocationsFragment fragment) {
        this.fragment = fragment;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each edit, so deleting the last character disables the button at once.
        if (s.length() > 0) {
            fragment.binding.applyButton.setEnabled(true);
        } else {
            fragment.binding.applyButton.setEnabled(false);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void afterTextChanged(Editable s) {
    }
}
