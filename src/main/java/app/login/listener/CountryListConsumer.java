package app.login.listener;

import java.util.ArrayList;

/**
 * Consumer that publishes a loaded list into statesLiveData.
 */
public final class CountryListConsumer implements h.a.m.c_2 {
    public final SignUpViewModel viewModel;

    public CountryListConsumer(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
    }

    public final void accept(Object obj) {
        this.viewModel.statesLiveData.j((ArrayList) obj);
    }
}
