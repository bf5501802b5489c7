/*
 * Consumer that picks a default country from an emitted list and posts it to the view model's
 * defaultCountry. A null or empty list posts null. Otherwise the first entry whose code equals
 * "USA", ignoring case, is posted; if none matches, nothing is posted.
 */
package app.login.listener;

import app.shared.contracts.Labeled;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class DefaultCountryConsumer implements Consumer {
    public final SignUpViewModel viewModel;

    public DefaultCountryConsumer(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
    }

    public final void accept(Object obj) {
        SignUpViewModel signUpViewModel = this.viewModel;
        Objects.requireNonNull(signUpViewModel);

        ArrayList arrayList = (ArrayList) obj;
        if (arrayList == null || arrayList.size() == 0) {
            signUpViewModel.defaultCountry.postValue(null);
            return;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Labeled labeled = (Labeled) it.next();
            // Entries with a null code are skipped rather than compared.
            if (labeled.getCode() != null && labeled.getCode().equalsIgnoreCase("USA")) {
                signUpViewModel.defaultCountry.postValue(labeled);
                // Returning at the first match means a later entry with the same code is never
                // posted.
                return;
            }
        }
    }
}
