/*
 * Observes AuthManager's unread-badge LiveData for MoreFragment. Each non-null Boolean is copied
 * into the fragment's and the adapter's loggedIn flags, and then the list is redrawn so the inbox
 * badge follows the value.
 */
package app.more;

import androidx.lifecycle.Observer;

public final class LoginObserver implements Observer {
    public final MoreFragment fragment;

    public LoginObserver(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        MoreFragment more = this.fragment;
        Boolean bool = (Boolean) value;
        if (bool != null) {
            more.loggedIn = bool;
            MoreAdapter adapter = more.adapter;
            adapter.loggedIn = bool;
            adapter.notifyDataSetChanged();
        }
    }
}
