// Stand-in for Firebase Auth's GetTokenResult (see FirebaseAuth in this folder). Not the real SDK.
package com.google.firebase.auth;

/** An ID token and when it expires, in seconds since the epoch. */
public class GetTokenResult {
  private final String token;
  private final long expirationTimestamp;

  GetTokenResult(String token, long expirationTimestamp) {
    this.token = token;
    this.expirationTimestamp = expirationTimestamp;
  }

  public String getToken() {
    return token;
  }

  public long getExpirationTimestamp() {
    return expirationTimestamp;
  }
}
