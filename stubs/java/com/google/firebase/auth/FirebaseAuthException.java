// Stand-in for Firebase Auth's FirebaseAuthException (see FirebaseAuth in this folder). Not the real SDK.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** An error of the stand-in, with the real service's error code. */
public class FirebaseAuthException extends FirebaseException {
  private final String errorCode;

  public FirebaseAuthException(String errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }

  public String getErrorCode() {
    return errorCode;
  }
}
