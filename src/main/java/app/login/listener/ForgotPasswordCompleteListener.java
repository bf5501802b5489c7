/*
 * Handles the result of the password-reset task for ForgotPasswordActivity. On success it switches
 * the screen's views. On failure it builds an error ResponseModel and shows it as an alert. When
 * the activity is already finishing it does nothing.
 */
package app.login.listener;

import android.content.Context;
import android.view.View;

import com.cardeeo.chickensaladchick.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.obvefen.chickensaladchick.CSCApplication;
import com.obvefen.chickensaladchick.model.others.Action;
import com.obvefen.chickensaladchick.model.others.ResponseModel;
import com.obvefen.chickensaladchick.view.login.ForgotPasswordActivity;

/**
 * Listener class for task to reset user password.
 */
public final class ForgotPasswordCompleteListener implements OnCompleteListener {
  public final ForgotPasswordActivity activity;

  public ForgotPasswordCompleteListener(ForgotPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onComplete(Task task) {
    // Skipping a finishing activity keeps the progress dialog and the alert from being used while
    // the screen is closing.
    if (!activity.isFinishing()) {
      activity.progressDialog.dismiss();
      if (task.isSuccessful()) {
        activity.toggleViews(0, View.GONE);
      } else {
        final Exception exception = task.getException();
        final Context ctx = CSCApplication.instance.getApplicationContext();
        final ResponseModel responseModel;
        // A non-null exception other than FirebaseTooManyRequestsException gets the send-link
        // error text. A null exception or a too-many-requests exception falls through to the more
        // general message.
        if (exception != null && !(exception instanceof FirebaseTooManyRequestsException)) {
          responseModel =
              new ResponseModel(-97,
                  ctx.getString(R.string.sorry_there_is_a_problem),
                  ctx.getString(R.string.send_password_link_error),
                  new Action[]{ResponseModel.createPositive(ctx.getString(R.string.ok))}
              );
        } else {
          responseModel =
              new ResponseModel(-97,
                  ctx.getString(R.string.sorry_there_is_a_problem),
                  ctx.getString(R.string.we_are_working_on_the_issue),
                  new Action[]{ResponseModel.createPositive(ctx.getString(R.string.ok))}
              );
        }
        // Both branches build code -97 with one OK positive action, so the two failure cases
        // differ only in the message text.
        activity.showAlertDialog(responseModel.getTitle(), responseModel.getMessage(), responseModel.getActions(), false);
      }
    }
  }
}
