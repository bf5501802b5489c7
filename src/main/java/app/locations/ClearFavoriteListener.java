package app.locations;

import android.view.View;

/**
 * Asks the user to confirm clearing the favorite store
 */
public class ClearFavoriteListener implements View.OnClickListener {

    public final LocationsFragment fragment;

    public ClearFavoriteListener(LocationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing is cleared here; the favorite is removed only after the user confirms in the
        // dialog.
        fragment.showRemoveFavoriteDialog();
    }
}
