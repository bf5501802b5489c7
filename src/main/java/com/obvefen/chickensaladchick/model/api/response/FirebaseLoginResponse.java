package com.obvefen.chickensaladchick.model.api.response;

/**
 * Local outcome of a Firebase sign-in step: a status code (4 e-mail not verified, 9 verification
 * e-mail sent, 7 sending failed, -1 failure) and the exception, if any.
 */
public class FirebaseLoginResponse {

    /**
     * No other values are checked; a caller may pass any int.
     */
    private int status;
    private Exception exception;

    /**
     * Leaves the exception null; use the two-argument form where a failure has one to carry.
     */
    public FirebaseLoginResponse(int status) {
        this.status = status;
    }

    public FirebaseLoginResponse(int status, Exception exception) {
        this.status = status;
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }

    public int getStatus() {
        return status;
    }
}
