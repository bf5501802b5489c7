// Stand-in for Firebase Auth's AuthCredential (see FirebaseAuth in this folder). Not the real SDK.
package com.google.firebase.auth;

/** What a provider vouches for: an e-mail and password, or a provider's token. */
public class AuthCredential {
  private final String provider;
  final String subject;
  final String password;

  AuthCredential(String provider, String subject, String password) {
    this.provider = provider;
    this.subject = subject;
    this.password = password;
  }

  public String getProvider() {
    return provider;
  }
}
