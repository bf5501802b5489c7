/*
 * Sends the user from the name-required dialog to the profile screen, so a missing first or last
 * name can be filled in. The profile fragment replaces the current content through MainActivity's
 * navigator, with slide animations and a back-stack entry. The cast assumes the host activity is
 * MainActivity; any other host throws ClassCastException.
 */
package app.order.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obvefen.chickensaladchick.view.main.MainActivity;

import app.common.ui.FragmentNavigator;
import e.g.a.i.profile.ProfileFragment;

public final class ProfileClickListener implements DialogInterface.OnClickListener {
    public final OrderFragment fragment;

    public ProfileClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OrderFragment fragment = this.fragment;
        if (fragment.getActivity() == null) {
            return;
        }
        FragmentNavigator navigator = ((MainActivity) fragment.getActivity()).navigator;
        Bundle bundle = new Bundle();
        // The profile fragment receives K_AUTO_BACK set to true through its arguments.
        bundle.putBoolean("K_AUTO_BACK", true);
        Fragment profileFragment = new ProfileFragment();
        profileFragment.setArguments(bundle);
        // The navigator's content, animation and back-stack settings are all assigned before
        // replaceFragment is called last.
        navigator.content = profileFragment;
        navigator.slideAnimations = true;
        navigator.setAddToBackStack(Boolean.TRUE);
        navigator.replaceFragment(null);
    }
}
