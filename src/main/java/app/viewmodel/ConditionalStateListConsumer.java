package app.viewmodel;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

/**
 * Publishes the state list only when enabled; a disabled consumer drops it.
 */
public final class ConditionalStateListConsumer implements Consumer {
  public final StoreViewModel viewModel;
  public final boolean enabled;

  public ConditionalStateListConsumer(StoreViewModel viewModel, boolean enabled) {
    this.viewModel = viewModel;
    this.enabled = enabled;
  }

  @Override
  public final void accept(Object value) {
    if (enabled) {
      // Unchecked cast to ArrayList; setValue also requires the main thread, so the list must be
      // delivered there.
      viewModel.stateList.setValue((ArrayList) value);
    }
  }
}
