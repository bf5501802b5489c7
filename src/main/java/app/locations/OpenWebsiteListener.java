/*
 * Click handler on a store's details screen that passes the store's website address to the
 * fragment's openUrl.
 */
package app.locations;

import android.view.View;

public class OpenWebsiteListener implements View.OnClickListener {

    public final LocationDetailsFragment fragment;

    public OpenWebsiteListener(LocationDetailsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.openUrl(fragment.store.getWebsite());
    }
}
