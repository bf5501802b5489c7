// Stand-in for Firebase Auth's FirebaseAuthInvalidUserException (see FirebaseAuth in this folder). Not the real SDK.
package com.google.firebase.auth;

/** The account does not exist or was deleted. */
public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
  public FirebaseAuthInvalidUserException(String errorCode, String message) {
    super(errorCode, message);
  }
}
