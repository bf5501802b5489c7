package e.g.a.i.profile;

import android.view.View;

/**
 * Create-account button of the guest prompt: the host activity opens the login screen.
 */
public final class CreateAccountClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public CreateAccountClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // With no callbacks set, the tap does nothing.
        if (fragment.callbacks != null) {
            fragment.callbacks.navigateToLogin();
        }
    }
}
