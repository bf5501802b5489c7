/*
 * Dialog button handler that opens the store's menu page, built from an entry of WebUrls.urls, the
 * path menu/ and the store's OLO slug.
 */
package app.locations;

import android.content.DialogInterface;

import app.ui.web.WebUrls;

public final class StoreMenuClickListener implements DialogInterface.OnClickListener {

    public final LocationDetailsFragment fragment;


    public StoreMenuClickListener(LocationDetailsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LocationDetailsFragment host = this.fragment;
        // The call is skipped when the fragment is detached or its activity is finishing.
        if (host.getActivity() != null && !host.getActivity().isFinishing()) {
            host.openUrl(WebUrls.urls[10] + "menu/" + host.store.getOloSlug());
        }
    }
}
