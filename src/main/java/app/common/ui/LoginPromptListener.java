/*
 * Dialog button handler. When built with loginOnConfirm true and a host activity that exists and
 * is not finishing, a click of any button starts LoginActivity from that host and then signs the
 * user out through AuthManager. Otherwise the click does nothing.
 */
package app.common.ui;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.auth.AuthManager;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

public class LoginPromptListener implements DialogInterface.OnClickListener {

    public FragmentActivity host;
    public boolean loginOnConfirm;

    public LoginPromptListener(boolean loginOnConfirm, FragmentActivity host) {
        this.loginOnConfirm = loginOnConfirm;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (loginOnConfirm && host != null && !host.isFinishing()) {
            host.startActivity(new Intent(host, LoginActivity.class));
            AuthManager.instance.signOut();
        }
    }
}
