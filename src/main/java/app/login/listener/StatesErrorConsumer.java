package app.login.listener;

public final class StatesErrorConsumer implements h.a.m.c_2 {
  public final SignUpViewModel viewModel;
  public StatesErrorConsumer(SignUpViewModel viewModel) {
    this.viewModel = viewModel;
  }
  @Override
  public final void accept(Object throwable) {
    viewModel.statesLiveData.j(null);
  }
}
