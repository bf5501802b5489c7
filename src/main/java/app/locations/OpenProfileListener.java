package app.locations;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obvefen.chickensaladchick.view.main.MainActivity;

import app.common.ui.FragmentNavigator;
import e.g.a.i.profile.ProfileFragment;

/**
 * Dialog button that opens the profile screen from location details.
 */
public final class OpenProfileListener implements DialogInterface.OnClickListener {
    public final LocationDetailsFragment fragment;


    public OpenProfileListener(LocationDetailsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment host = this.fragment;
        if (host.getActivity() != null) {
            // Casts without checking, so the host must be inside MainActivity.
            FragmentNavigator navigator = ((MainActivity) host.getActivity()).navigator;
            Bundle bundle = new Bundle();
            // Tells the profile screen it was opened with the auto-back flag set.
            bundle.putBoolean("K_AUTO_BACK", true);
            Fragment profileFragment = new ProfileFragment();
            profileFragment.setArguments(bundle);

            navigator.content = profileFragment;
            navigator.slideAnimations = true;
            navigator.setAddToBackStack(Boolean.TRUE);
            navigator.replaceFragment(null);
        }


    }
}
