package app.login.listener;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.view.login.SignUpActivity;

public class StatePickerClickListener extends DropdownChevronController {
    public final SignUpActivity activity;
    public StatePickerClickListener(SignUpActivity activity, TextInputLayout layout) {
        super(layout);
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Does nothing until a country is chosen; the country code selects the asset file, so "US"
        // loads states/US.json.
        if (activity.selectedCountry != null) {
            SignUpViewModel viewModel = activity.viewModel2;
            String path = "states/" + activity.selectedCountry.getCode() + ".json";
            // The JSON is parsed on a background scheduler and the result is delivered on the main
            // thread.
            h.a.l.b disposable = new h.a.n.d.c.c_2<>(new StatesCallable(viewModel, path))
                    .g(h.a.p.a.a_4)
                    .b(h.a.k.a.a.a())
                    .d(new StoresConsumer(viewModel), new StateListErrorConsumer(viewModel));
            h.a.l.a compositeDisposable = viewModel.disposableHolder.compositeDisposable;
            if (compositeDisposable != null) {
                // Registering the subscription lets the view model dispose it; when no holder
                // exists the subscription is not tracked.
                compositeDisposable.b(disposable);
            }
            LiveData states = viewModel.storesLiveData;
            // Adds an observer on every click, so repeated taps register activity.statesObserver
            // again.
            states.e(activity, activity.statesObserver);
        }
    }
}
