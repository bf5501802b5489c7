// Part of the Firebase Auth stand-in (see FirebaseAuth in this folder): where its e-mails go.
package com.google.firebase.auth;

/** The e-mails of the stand-in; a run or a test opens one as the user would. */
public final class Outbox {

  public static final String VERIFY_EMAIL = "verifyEmail";
  public static final String RESET_PASSWORD = "resetPassword";

  private Outbox() {
  }

  /** One e-mail: to whom, and what its link does. */
  public static final class Mail {
    private final FirebaseAuth auth;
    public final String uid;
    public final String to;
    public final String kind;

    Mail(FirebaseAuth auth, String uid, String to, String kind) {
      this.auth = auth;
      this.uid = uid;
      this.to = to;
      this.kind = kind;
    }

    /** Follows a verification link: the account's e-mail becomes verified. */
    public void openVerificationLink() {
      FirebaseUser user = auth.accounts.get(uid);
      if (user != null && VERIFY_EMAIL.equals(kind)) {
        user.emailVerified = true;
      }
    }

    /** Follows a reset link and sets the new password. */
    public void resetPassword(String newPassword) {
      FirebaseUser user = auth.accounts.get(uid);
      if (user != null && RESET_PASSWORD.equals(kind)) {
        user.password = newPassword;
      }
    }
  }
}
