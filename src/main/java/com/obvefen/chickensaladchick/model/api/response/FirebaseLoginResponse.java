package com.obvefen.chickensaladchick.model.api.response;

/**
 * Local outcome of a Firebase sign-in step: a status code (4 e-mail not verified, 9 verification
 * e-mail sent, 7 sending failed, -1 failure) and the exception, if any.
 */
public class FirebaseLoginResponse {

    private int status;
    private Exception e;

    public FirebaseLoginResponse(int status) {
        this.status = status;
    }

    public FirebaseLoginResponse(int status, Exception e) {
        this.status = status;
        this.e = e;
    }

    public Exception getE() {
        return e;
    }

    public int getStatus() {
        return status;
    }
}
