/*
 * On click, reads the selected country's state list from a per-country JSON file on a computation
 * thread. StateListConsumer or ErrorResetConsumer receives the outcome on the main thread, and the
 * activity's statesObserver is attached to the view model's states. A click before any country is
 * selected does nothing.
 */
package app.login.listener;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.view.login.SignUpActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StatePickerClickListener extends DropdownChevronController {
    public final SignUpActivity activity;
    public StatePickerClickListener(SignUpActivity activity, TextInputLayout layout) {
        super(layout);
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (activity.selectedCountry != null) {
            SignUpViewModel viewModel = activity.viewModel;
            // For example, a country code of "US" gives the path "states/US.json".
            String path = "states/" + activity.selectedCountry.getCode() + ".json";
            Disposable disposable = Single.fromCallable(new StatesCallable(viewModel, path))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StateListConsumer(viewModel), new ErrorResetConsumer(viewModel));
            // Without a composite the load still runs, only untracked.
            CompositeDisposable compositeDisposable = viewModel.disposableHolder.delegate;
            if (compositeDisposable != null) {
                compositeDisposable.add(disposable);
            }
            LiveData states = viewModel.states;
            // This runs on every click. LiveData ignores an observer that is already attached to
            // the same owner, so repeated clicks add no duplicate observer.
            states.observe(activity, activity.statesObserver);
        }
    }
}
