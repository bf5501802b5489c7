/*
 * Dialog button handler that keeps a URL captured when the dialog was shown. On tap it opens that
 * URL in the fragment's custom tab, unless the activity is absent or already finishing.
 */
package app.order.ui;

import android.content.DialogInterface;

public final class OpenUrlClickListener implements DialogInterface.OnClickListener {
    public final OrderFragment fragment;
    public final String url;

    public OpenUrlClickListener(OrderFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OrderFragment fragment = this.fragment;
        String url = this.url;
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        fragment.openUrl(url);
    }
}
