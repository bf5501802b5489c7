// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (see FirebaseAuth in this folder). Not the real SDK.
package com.google.firebase.auth;

/** The password or credential is wrong. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
  public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
    super(errorCode, message);
  }
}
