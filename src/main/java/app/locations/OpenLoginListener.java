/*
 * Dialog button handler on a store's details screen that opens the login screen;
 * PlaceOrderListener uses it as the guest order dialog's sign-up button.
 */
package app.locations;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

public final class OpenLoginListener implements DialogInterface.OnClickListener {

    public final LocationDetailsFragment fragment;


    public OpenLoginListener(LocationDetailsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment host = this.fragment;

        // The launch is skipped when the fragment is detached or its activity is finishing.
        if (host.getActivity() != null && !host.getActivity().isFinishing()) {
            host.getActivity()
                .startActivity(new Intent(host.getActivity(), LoginActivity.class));
        }

    }
}
