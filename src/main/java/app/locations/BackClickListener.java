/*
 * Handles the back button of the locations screen by popping the host activity's navigator.
 * Nothing happens when the fragment is not attached to a MainActivity.
 */
package app.locations;

import android.view.View;

import com.obvefen.chickensaladchick.view.main.MainActivity;

/**
 * Callback invoked when user clicks back from locations screen
 */
public class BackClickListener implements View.OnClickListener {

    public final LocationsFragment fragment;

    public BackClickListener(LocationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).navigator.popIfPossible();
        }
    }
}
