// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException (see FirebaseAuth in this folder). Not the real SDK.
package com.google.firebase.auth;

/** The e-mail already belongs to an account. */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
  public FirebaseAuthUserCollisionException(String errorCode, String message) {
    super(errorCode, message);
  }
}
