/*
 * Dialog button handler on the locations screen that dismisses the dialog and opens the login
 * screen with the B_START_FRESH_FLOW extra set to true.
 */
package app.locations;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

public final class OpenLoginFreshFlowListener implements DialogInterface.OnClickListener {
    public final LocationsFragment fragment;


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment host = this.fragment;
        dialog.dismiss();
        // getActivity() is used without a null check, so the fragment must still be attached when
        // the button is pressed.
        Activity activity = host.getActivity();
        FragmentActivity context = host.getActivity();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("B_START_FRESH_FLOW", true);
        activity.startActivity(intent);
    }


    public OpenLoginFreshFlowListener(LocationsFragment fragment) {
        this.fragment = fragment;
    }
}
