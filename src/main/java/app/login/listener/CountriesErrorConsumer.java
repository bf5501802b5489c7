package app.login.listener;

import io.reactivex.functions.Consumer;

public final class CountriesErrorConsumer implements Consumer {
  public final SignUpViewModel viewModel;
  public CountriesErrorConsumer(SignUpViewModel viewModel) {
    this.viewModel = viewModel;
  }
  @Override
  public final void accept(Object throwable) {
    viewModel.countries.setValue(null);
  }
}
