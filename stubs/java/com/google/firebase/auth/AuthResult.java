// Stand-in for Firebase Auth's AuthResult (see FirebaseAuth in this folder). Not the real SDK.
package com.google.firebase.auth;

/** The user a sign-in gave. */
public class AuthResult {
  private final FirebaseUser user;

  AuthResult(FirebaseUser user) {
    this.user = user;
  }

  public FirebaseUser getUser() {
    return user;
  }
}
