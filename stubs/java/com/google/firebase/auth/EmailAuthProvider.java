// Stand-in for Firebase Auth's EmailAuthProvider (see FirebaseAuth in this folder). Not the real SDK.
package com.google.firebase.auth;

/** Credentials from an e-mail and password. */
public class EmailAuthProvider {
  public static AuthCredential getCredential(String email, String password) {
    return new AuthCredential("password", email, password);
  }
}
