/*
 * Reacts to update-state values from an observed source. When the value is 11, it builds a restart
 * prompt snackbar on the main activity, or reuses one that is still visible, anchored above the
 * bottom navigation. It shows the snackbar and routes the restart-now and restart-later buttons to
 * the activity's own click handler.
 */
package app.update;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.design.AppSnackBar;
import com.obvefen.chickensaladchick.design.AppSnackbarContent;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import androidx.lifecycle.Observer;

public final class AppUpdateObserver implements Observer {
  public final MainActivity activity;

  public AppUpdateObserver(MainActivity activity) {

    this.activity = activity;
  }

  @Override
  public final void onChanged(Object t) {
    MainActivity activity = this.activity;
    // The cast expects each emitted value to be an Integer or null; null skips the prompt.
    Integer state = (Integer) t;
    // 11: a downloaded update waits for a restart
    if (state != null && state.intValue() == 11) {
      try {
        AppSnackBar snackBar = activity.updateSnackbar;
        // A new snackbar is built only when none exists or the old one is hidden, so repeated
        // emissions of 11 don't stack prompts.
        if (snackBar == null || !snackBar.isShown()) {
          activity.updateSnackbar = AppSnackBar.make(activity.findViewById(R.id.main_layout), -2,
              new AppSnackbarContent(R.layout.layout_snackbar_app_download)).setAnchorView(activity.binding.bottomNavigation)
              .setBackgroundTint(activity.getResources().getColor(R.color.colorPrimary));
        }
        activity.updateSnackbar.show();
        // Listeners are attached after show() on every call, so both buttons reach the activity
        // even when the snackbar was reused.
        activity.updateSnackbar.getSnackbarView().findViewById(R.id.restart_now).setOnClickListener(activity);
        activity.updateSnackbar.getSnackbarView().findViewById(R.id.restart_later).setOnClickListener(activity);
      } catch (Exception e) {
        // Failures are printed and swallowed, so onChanged does not throw back to its source.
        e.printStackTrace();
      }
    }
  }
}
