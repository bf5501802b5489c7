// Stand-in for Firebase Auth's FirebaseUser (see FirebaseAuth in this folder). Not the real SDK.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** One account of the stand-in's store. */
public class FirebaseUser {

  /** How long an ID token lives, in seconds, as the real service issues them. */
  static final long TOKEN_LIFETIME = 3600;

  private final FirebaseAuth auth;
  private final String uid;
  private final String email;
  private final String provider;
  String password;
  String providerKey;
  boolean emailVerified;
  private int tokenCount;

  FirebaseUser(FirebaseAuth auth, String uid, String email, String password, String provider) {
    this.auth = auth;
    this.uid = uid;
    this.email = email;
    this.password = password;
    this.provider = provider;
  }

  public String getUid() {
    return uid;
  }

  public String getEmail() {
    return email;
  }

  public boolean isAnonymous() {
    return "anonymous".equals(provider);
  }

  public boolean isEmailVerified() {
    return emailVerified;
  }

  /**
   * Tokens name their user, so the backend stand-in can tell who calls:
   * "uid=<uid>;provider=<provider>;email=<e-mail>;n=<count>".
   */
  public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
    if (!auth.accounts.containsKey(uid)) {
      return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
          "The user account has been deleted."));
    }
    // forceRefresh is ignored, and each call makes a new readable string rather than a signed JWT,
    // whereas the real SDK returns its cached token until it nears expiry.
    tokenCount++;
    long expires = System.currentTimeMillis() / 1000 + TOKEN_LIFETIME;
    return Tasks.forResult(new GetTokenResult("uid=" + uid + ";provider=" + provider
        + ";email=" + (email != null ? email : "") + ";n=" + tokenCount, expires));
  }

  public Task<Void> reload() {
    if (!auth.accounts.containsKey(uid)) {
      return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
          "The user account has been deleted."));
    }
    return Tasks.forResult(null);
  }

  public Task<Void> delete() {
    auth.remove(this);
    return Tasks.forResult(null);
  }

  public Task<Void> sendEmailVerification() {
    auth.sendMail(this, Outbox.VERIFY_EMAIL);
    return Tasks.forResult(null);
  }

  public Task<Void> reauthenticate(AuthCredential credential) {
    // Only e-mail and password credentials pass here, while the real SDK also reauthenticates with
    // Google or Facebook credentials.
    if (credential.password == null || !credential.password.equals(password)
        || !credential.subject.equalsIgnoreCase(email)) {
      return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
          "The password is invalid or the user does not have a password."));
    }
    return Tasks.forResult(null);
  }

  public Task<Void> updatePassword(String newPassword) {
    if (newPassword == null || newPassword.length() < 6) {
      return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD",
          "The given password is invalid. [ Password should be at least 6 characters ]"));
    }
    password = newPassword;
    return Tasks.forResult(null);
  }
}
