package app.viewmodel;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

/**
 * Publishes the store list only when enabled; a disabled consumer drops it.
 */
public final class ConditionalListConsumer implements Consumer {
  public final StoreViewModel viewModel;
  public final boolean enabled;

  public ConditionalListConsumer(StoreViewModel viewModel, boolean enabled) {
    this.viewModel = viewModel;
    this.enabled = enabled;
  }

  @Override
  public final void accept(Object value) {
    if (enabled) {
      viewModel.nearbyStores.setValue((ArrayList) value);
    }
  }
}
