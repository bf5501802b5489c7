package app.viewmodel;

import java.util.ArrayList;

/**
 * Publishes the store list only when enabled; a disabled consumer drops it.
 */
public final class ConditionalListConsumer implements h.a.m.c_2 {
  public final StoreViewModel viewModel;
  public final boolean enabled;

  public ConditionalListConsumer(StoreViewModel viewModel, boolean enabled) {
    this.viewModel = viewModel;
    this.enabled = enabled;
  }

  @Override
  public final void accept(Object value) {
    if (enabled) {
      viewModel.nearestStores.j((ArrayList) value);
    }
  }
}
