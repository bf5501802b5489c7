// Stand-in for Firebase Auth's FacebookAuthProvider (see FirebaseAuth in this folder). Not the real SDK.
package com.google.firebase.auth;

/** Credentials from a Facebook access token. */
public class FacebookAuthProvider {
  public static AuthCredential getCredential(String accessToken) {
    return new AuthCredential("facebook.com", accessToken, null);
  }
}
