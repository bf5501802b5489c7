package e.g.a.i.profile;

import android.view.View;
import android.widget.AdapterView;

/**
 * Gender dropdown pick: like the other pickers, a selection enables saving.
 */
public final class GenderItemClickListener implements AdapterView.OnItemClickListener {
    public final ProfileFragment fragment;

    public GenderItemClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any position enables saving, even the value already chosen.
        fragment.profileBinding.submitButton.setEnabled(true);
    }
}
