/*
 * Guest dialog handler that opens the fixed web address at index 10 of WebUrls in the fragment's
 * custom tab. It skips the launch when the activity is absent or finishing.
 */
package app.order.ui;

import android.content.DialogInterface;

import app.ui.web.WebUrls;

public final class UrlClickListener implements DialogInterface.OnClickListener {
    public final OrderFragment fragment;

    public UrlClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OrderFragment fragment = this.fragment;
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        fragment.openUrl(WebUrls.urls[10]);
    }
}
