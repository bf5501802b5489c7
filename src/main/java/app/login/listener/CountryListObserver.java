package app.login.listener;

import androidx.lifecycle.Observer;

import com.obvefen.chickensaladchick.view.login.SignUpActivity;

import java.util.ArrayList;

public final class CountryListObserver implements Observer {

    public final SignUpActivity activity;
    public CountryListObserver(SignUpActivity activity) {
        this.activity = activity;
    }
    /**
     * Replaces the picker's source list and restores the remembered selection into the country
     * field; a null selection leaves the text unchanged.
     */
    @Override
    public final void onChanged(Object labeleds) {
        activity.countries = (ArrayList) labeleds;
        activity.selectedCountry = activity.viewModel.defaultCountry.getValue();
        if (activity.selectedCountry != null) {
            activity.signUpBinding.country.getEditText().setText(activity.selectedCountry.getTitle());
        }
    }
}
