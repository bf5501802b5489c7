/*
 * Second step of the password change, run on the main thread after re-authentication. It either
 * starts the password update with the new-password field's text or hands the task straight to
 * PasswordUpdateListener.
 */
package e.g.a.i.profile;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;

import app.ui.helper.AppUtils;

/**
 * Completion listener for the re-authentication: success sends the new password, failure (for
 * example a wrong current password) is shown by PasswordUpdateListener.
 */
public final class PasswordReauthListener implements OnCompleteListener {
    public final ChangePasswordFragment fragment;
    public final FirebaseUser user;

    public PasswordReauthListener(ChangePasswordFragment fragment, FirebaseUser user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public final void onComplete(Task task) {
        // A null binding means the fragment's view is gone. The new password is then not sent, and
        // even a successful re-authentication task goes to PasswordUpdateListener.
        if (task.isSuccessful() && fragment.binding != null) {
            user.updatePassword(AppUtils.getInputText(fragment.binding.newPasswordLayout))
                    .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new PasswordUpdateListener(fragment));
        } else {
            // Calling onComplete directly keeps the reporting for both steps in
            // PasswordUpdateListener.
            new PasswordUpdateListener(fragment).onComplete(task);
        }
    }
}
