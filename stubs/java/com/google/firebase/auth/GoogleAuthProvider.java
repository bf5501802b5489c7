// Stand-in for Firebase Auth's GoogleAuthProvider (see FirebaseAuth in this folder). Not the real SDK.
package com.google.firebase.auth;

/** Credentials from a Google sign-in's ID token. */
public class GoogleAuthProvider {
  public static AuthCredential getCredential(String idToken, String accessToken) {
    return new AuthCredential("google.com", idToken != null ? idToken : accessToken, null);
  }
}
