/*
 * RxJava consumer holding a SignUpViewModel; each emitted value is cast to ArrayList and set as
 * that view model's countries value, so a value of any other type throws ClassCastException.
 */
package app.login.listener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Consumer that publishes a loaded list into countries.
 */
public final class CountryListConsumer implements Consumer {
    public final SignUpViewModel viewModel;

    public CountryListConsumer(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
    }

    public final void accept(Object obj) {
        this.viewModel.countries.setValue((ArrayList) obj);
    }
}
