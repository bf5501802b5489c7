/*
 * Success callback for the activity feed request. It publishes the whole ActivityResponse to
 * activities with setValue, which must happen on the main thread, and it does not touch items.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.ActivityResponse;
import io.reactivex.functions.Consumer;

public final class ActivityResponseConsumer implements Consumer {
  public final ActivityViewModel viewModel;

  public ActivityResponseConsumer(ActivityViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    ActivityResponse response = (ActivityResponse) value;
    viewModel.activities.setValue(response);
  }
}
