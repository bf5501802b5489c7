package e.g.a.i.profile;

import androidx.lifecycle.Observer;

import com.cardeeo.chickensaladchick.R;

import app.shared.contracts.Labeled;

import java.util.ArrayList;

/**
 * Shows the states of the selected country in the picker; a null list shows nothing.
 */
public final class StatePickerObserver implements Observer<ArrayList<Labeled>> {
    public final ProfileFragment fragment;

    public StatePickerObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ArrayList<Labeled> list) {
        if (list != null) {
            // The list is passed without copying, so the picker shares the instance that the
            // LiveData holds.
            fragment.showStorePicker(list, fragment.getString(R.string.choose_state),
                    fragment.getString(R.string.search_state));
        }
    }
}
