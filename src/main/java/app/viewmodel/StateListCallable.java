/*
 * Callable that reads the JSON asset at path key into a state list, so the asset is read only when
 * call runs, on whatever thread invokes it.
 */
package app.viewmodel;

import app.ui.helper.AppUtils;

import java.util.concurrent.Callable;

public final class StateListCallable implements Callable {
  public final StoreViewModel viewModel;
  public final String key;

  public StateListCallable(StoreViewModel viewModel, String key) {
    this.viewModel = viewModel;
    this.key = key;
  }

  @Override
  public final Object call() {
    return AppUtils.loadJsonAsset(key, new StateListAltType(viewModel));
  }
}
