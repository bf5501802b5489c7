/*
 * Opens a picker dialog with the state list and a state-search hint each time the observed data
 * delivers a non-null list, and stores that dialog on the activity.
 */
package app.login.listener;

import androidx.lifecycle.Observer;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.view.login.SignUpActivity;

import java.util.ArrayList;

public final class ShowStatePickerObserver implements Observer {
    public final SignUpActivity activity;
    public ShowStatePickerObserver(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object result) {
        ArrayList list = (ArrayList) result;
        // A null list opens nothing. Each non-null delivery builds a new dialog and replaces the
        // activity's listDialog reference.
        if (list != null) {
            String selectedText = activity.getResources().getString(R.string.choose_state);
            String searchHint = activity.getString(R.string.search_state);
            activity.listDialog = new CountryPickerDialog(activity, list, selectedText, searchHint);
            activity.listDialog.show(activity.getSupportFragmentManager(),"Dialog");
        }
    }
}
