/*
 * Click handler on a store's details screen that opens the phone dialer with the number currently
 * shown in the phone text view.
 */
package app.locations;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class DialPhoneListener implements View.OnClickListener {

    public final LocationDetailsFragment fragment;

    public DialPhoneListener(LocationDetailsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        String number = fragment.binding.phoneText.getText().toString();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the dialer, and the user still places the call, so no call
        // permission is needed.
        intent.setData(Uri.parse("tel:" + number));
        fragment.startActivity(intent);
    }
}
