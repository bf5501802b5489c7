/*
 * Handles the guest dialog's login button by starting LoginActivity from the fragment's activity.
 * The launch is skipped if the activity is already gone or finishing, for example when the tap
 * arrives after the screen has closed.
 */
package app.order.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

public final class LoginClickListener implements DialogInterface.OnClickListener {
    public final OrderFragment fragment;

    public LoginClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OrderFragment fragment = this.fragment;
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
