package app.login.listener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class StoresConsumer implements Consumer {

  public final SignUpViewModel viewModel;

  public StoresConsumer(SignUpViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * Despite its name, this consumer receives the parsed states and posts them to storesLiveData,
   * which the state picker observes.
   */
  @Override
  public final void accept(Object states) {
    viewModel.storesLiveData.setValue((ArrayList) states);
  }
}
