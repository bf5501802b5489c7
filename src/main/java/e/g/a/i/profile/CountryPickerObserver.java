package e.g.a.i.profile;

import androidx.lifecycle.Observer;

import com.cardeeo.chickensaladchick.R;

import app.shared.contracts.Labeled;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the loaded country list in the picker; a null list (load failed) shows nothing.
 */
public final class CountryPickerObserver implements Observer<List<Labeled>> {
    public final ProfileFragment fragment;

    public CountryPickerObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<Labeled> list) {
        if (list != null) {
            // The list is copied because the picker takes an ArrayList. Later changes to the
            // posted list do not reach an open picker.
            fragment.showStorePicker(new ArrayList<>(list), fragment.getString(R.string.choose_country),
                    fragment.getString(R.string.search_country));
        }
    }
}
