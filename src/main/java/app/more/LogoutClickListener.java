/*
 * Handles confirmation in the dialog built by MoreFragment.showLogoutDialog. It signs out through
 * AuthManager, refreshes the unread badge from stored preferences and redraws the More list. It
 * then starts LoginActivity with the fresh-flow extra and closes the dialog.
 */
package app.more;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.obvefen.chickensaladchick.view.login.LoginActivity;

import app.auth.AuthManager;
import app.cache.prefs.PrefsStore;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final MoreFragment fragment;
    public final Context context;

    public LogoutClickListener(MoreFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        MoreFragment fragment = this.fragment;
        Context context = this.context;
        AuthManager.instance.signOut();
        AuthManager.instance.setUnreadBadge(PrefsStore.instance.hasUnreadMessages());
        fragment.adapter.notifyDataSetChanged();
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        intent.putExtra("B_START_FRESH_FLOW", true);
        // The login screen is launched from the context given at construction, which
        // showLogoutDialog's caller supplies as the fragment's activity.
        context.startActivity(intent);
        dialog.dismiss();
    }
}
