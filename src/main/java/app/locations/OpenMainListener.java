/*
 * Click handler that calls popIfPossible on the main activity's navigator, and does nothing when
 * the fragment is hosted by any other activity.
 */
package app.locations;

import android.view.View;

import com.obvefen.chickensaladchick.view.main.MainActivity;

public class OpenMainListener implements View.OnClickListener {

    public final LocationDetailsFragment fragment;

    public OpenMainListener(LocationDetailsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).navigator.popIfPossible();
        }
    }
}
