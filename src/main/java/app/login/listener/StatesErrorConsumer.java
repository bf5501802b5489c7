package app.login.listener;

import io.reactivex.functions.Consumer;

public final class StatesErrorConsumer implements Consumer {
  public final SignUpViewModel viewModel;
  public StatesErrorConsumer(SignUpViewModel viewModel) {
    this.viewModel = viewModel;
  }
  @Override
  public final void accept(Object throwable) {
    viewModel.statesLiveData.setValue(null);
  }
}
