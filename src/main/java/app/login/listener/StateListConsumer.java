package app.login.listener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class StateListConsumer implements Consumer {

  public final SignUpViewModel viewModel;

  public StateListConsumer(SignUpViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * Receives the parsed states and posts them to states,
   * which the state picker observes.
   */
  @Override
  public final void accept(Object states) {
    viewModel.states.setValue((ArrayList) states);
  }
}
