package e.g.a.i.profile;

import android.widget.Toast;

import com.cardeeo.chickensaladchick.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obvefen.chickensaladchick.model.others.ResponseModel;

import app.network.ResponseModelMapper;

/**
 * Completion listener for the password change: success returns to the profile, failure shows the
 * error dialog mapped from the exception. Nothing is done once the view is gone.
 */
public final class PasswordUpdateListener implements OnCompleteListener {
    public final ChangePasswordFragment fragment;

    public PasswordUpdateListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task task) {
        // If the view or activity is gone, nothing happens: there is no toast, no error dialog and
        // no navigation.
        if (fragment.binding == null || fragment.getActivity() == null) {
            return;
        }
        // The progress frame is hidden before either outcome is shown, so the form is usable again
        // after an error.
        fragment.binding.progressFrame.hide();
        if (task.isSuccessful()) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.update_successful),
                    Toast.LENGTH_SHORT).show();
            fragment.getActivity().onBackPressed();
        } else {
            ResponseModel model = ResponseModelMapper.toResponseModel(task.getException(), true);
            fragment.showError(model.getTitle(), model.getMessage(), model.getActions(), false);
        }
    }
}
