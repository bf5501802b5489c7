/*
 * Loads the country list on each tap of the country field's end icon and hands it to the picker.
 * The read runs on the computation scheduler, and its result comes back on the main thread to
 * accept, which sets the view model's countryList. Errors go to
 * ConditionalCountryListClearConsumer. The fragment's countriesObserver watches countryList and
 * shows the picker.
 */
package e.g.a.i.profile;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import app.login.listener.DropdownChevronController;
import app.viewmodel.CountryListCallable;
import app.viewmodel.ConditionalCountryListClearConsumer;
import app.viewmodel.StoreViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Opens the country list from the country field's end icon, reading the bundled countries.json
 * through the view model; the list is published to countryList, which countriesObserver shows.
 */
public class CountryFieldClickListener extends DropdownChevronController implements Consumer {

    public final ProfileFragment fragment;

    public CountryFieldClickListener(ProfileFragment fragment, TextInputLayout dropDown) {
        super(dropDown);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StoreViewModel viewModel = fragment.profileViewModel;
        Disposable disposable = Single.fromCallable(new CountryListCallable(viewModel, "countries.json"))
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this, new ConditionalCountryListClearConsumer(viewModel, true));
        // The subscription is added to the view model's disposables when that container exists; if
        // delegate is null, it is kept nowhere.
        CompositeDisposable disposables = viewModel.disposables.delegate;
        if (disposables != null) {
            disposables.add(disposable);
        }
        // This runs on every tap with the same observer and owner, which LiveData accepts again
        // without adding a duplicate.
        viewModel.countryList.observe(fragment.getViewLifecycleOwner(), fragment.countriesObserver);
    }

    @Override
    public void accept(Object countries) {
        // This runs on the main thread, where setValue is allowed.
        fragment.profileViewModel.countryList.setValue((ArrayList) countries);
    }
}
