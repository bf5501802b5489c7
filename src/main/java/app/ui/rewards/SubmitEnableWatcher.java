package app.ui.rewards;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the submit button enabled only while the promo code field has text.
 */
public class SubmitEnableWatcher implements TextWatcher {

    public final RewardsFragment fragment;

    public SubmitEnableWatcher(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //Nothing to be done here.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty input enables submit, including whitespace alone.
        if (s.length() > 0) {
            //enable the button
            fragment.binding.applyButton.setEnabled(true);
        } else {
            //disable the button
            fragment.binding.applyButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        //Nothing to be done here.
    }
}
