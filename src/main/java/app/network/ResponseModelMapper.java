package app.network;

import android.content.Context;

import com.cardeeo.chickensaladchick.R;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;
import com.obvefen.chickensaladchick.CSCApplication;
import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import com.obvefen.chickensaladchick.model.others.ResponseModel;

import java.io.IOException;

/**
 * Turns a failed response or exception into the ResponseModel the screens show as an error
 * dialog. Type -98 means no internet, which screens show with their no-internet view.
 */
public class ResponseModelMapper {

    /**
     * An exception carried by the response is mapped by toResponseModel(Exception, boolean). With
     * useDefault false, a response carrying API errors gives null, so the caller can choose the
     * message by the first error's key; otherwise the generic error is returned.
     */
    public static ResponseModel toResponseModel(APIResponse response, boolean useDefault) {
        if (response != null) {
            if (response.getThrowable() instanceof Exception) {
                return toResponseModel((Exception) response.getThrowable(), useDefault);
            }
            if (!useDefault && response.getErrors() != null && !response.getErrors().isEmpty()) {
                return null;
            }
        }
        return genericError();
    }

    /**
     * Network failures give the no-internet model; a Firebase failure shows its own message; any
     * other exception the generic error. Never null, whatever useDefault is.
     */
    public static ResponseModel toResponseModel(Exception exception, boolean useDefault) {
        Context context = CSCApplication.instance.getApplicationContext();
        if (exception instanceof IOException || exception instanceof FirebaseNetworkException) {
            return new ResponseModel(-98, context.getString(R.string.generic_error_title),
                    context.getString(R.string.please_try_again_in_a_bit), context.getString(R.string.ok));
        }
        if (exception instanceof FirebaseException && exception.getMessage() != null) {
            return new ResponseModel(-97, context.getString(R.string.error), exception.getMessage(),
                    context.getString(R.string.ok));
        }
        return genericError();
    }

    private static ResponseModel genericError() {
        Context context = CSCApplication.instance.getApplicationContext();
        return new ResponseModel(-99, context.getString(R.string.generic_error_title),
                context.getString(R.string.please_try_again_in_a_bit), context.getString(R.string.ok));
    }
}
