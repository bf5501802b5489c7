/*
 * Loads the state list for the selected country when the dropdown is clicked. It builds the path
 * states/<code>.json and reads it through a callable on the computation scheduler. On the main
 * thread, the result goes to consumers that fill the view model's state list, or clear it on
 * error. The fragment then observes that state list with its states observer.
 */
package e.g.a.i.profile;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.model.others.Country;

import app.ui.holder.DisposableHolder;
import app.login.listener.DropdownChevronController;
import app.viewmodel.ConditionalStateListConsumer;
import app.viewmodel.ConditionalStateListClearConsumer;
import app.viewmodel.StoreViewModel;
import app.viewmodel.StateListCallable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CountryStatesClickListener extends DropdownChevronController {

    public final ProfileFragment fragment;

    public CountryStatesClickListener(ProfileFragment fragment, TextInputLayout dropDown) {
        super(dropDown);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StoreViewModel viewModel = this.fragment.viewModel;
        Country country = viewModel.selectedCountry;
        // With no country selected there is no code to build a path from, so nothing is loaded or
        // observed.
        if(country==null){
            return;
        }
        String countryCode = country.getCode();
        // For a country code of US the path is states/US.json.
        String filePath = "states/"+countryCode+".json";
        DisposableHolder disposableHolder = viewModel.disposableHolder;
        StateListCallable callable = new StateListCallable(viewModel, filePath);
        Disposable disposable = Single.fromCallable(callable).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConditionalStateListConsumer(viewModel, true), new ConditionalStateListClearConsumer(viewModel, true));
        CompositeDisposable disposables = disposableHolder.delegate;
        if (disposables != null) {
            disposables.add(disposable);
        }
        viewModel.stateList.observe(fragment.getViewLifecycleOwner(),fragment.statesObserver);
    }
}
