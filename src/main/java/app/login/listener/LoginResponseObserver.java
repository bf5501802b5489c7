/*
 * Reacts to each login result. It first hides the progress bar, then picks one of four outcomes. A
 * null result shows a generic retry alert. Status 4 opens the verification dialog. Status 9 closes
 * it and shows an email-sent toast. Any other status closes it and shows an alert mapped from the
 * carried exception.
 */
package app.login.listener;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.model.api.response.FirebaseLoginResponse;
import com.obvefen.chickensaladchick.model.others.Action;
import com.obvefen.chickensaladchick.model.others.ResponseModel;
import com.obvefen.chickensaladchick.view.login.LoginActivity;

import app.network.ResponseModelMapper;

/**
 * Login request response handler.
 */
public final class LoginResponseObserver implements Observer {
  public final LoginActivity activity;

  public LoginResponseObserver(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object result) {
    FirebaseLoginResponse firebaseLoginResponse = (FirebaseLoginResponse) result;
    activity.binding.progressBar.hide();
    // Null is the value LoginViewModel sets when it has no credential or no signed-in user, so
    // that case gets a generic message rather than a mapped one.
    if (firebaseLoginResponse == null) {
      activity.verificationDialog.dismiss();

      activity.showAlertDialog(activity.getString(R.string.generic_error_title), activity.getString(R.string.please_try_again_in_a_bit),
          new Action[]{ResponseModel.createPositive(activity.getString(R.string.ok))}, false);
    } else if (firebaseLoginResponse.getStatus() == 4) {
      activity.verificationDialog.show();
    } else if (firebaseLoginResponse.getStatus() == 9) {
      activity.verificationDialog.dismiss();
      Toast.makeText(activity, activity.getString(R.string.email_sent), Toast.LENGTH_SHORT)
          .show();

    } else {
      // Every remaining status, unknown ones included, ends here, so an unexpected status still
      // closes the dialog and reports an error.
      activity.verificationDialog.dismiss();
      ResponseModel responseModel = ResponseModelMapper.toResponseModel(firebaseLoginResponse.getException(), true);
      activity.showAlertDialog(responseModel.getTitle(), responseModel.getMessage(), responseModel.getActions(), false);
    }
  }
}
