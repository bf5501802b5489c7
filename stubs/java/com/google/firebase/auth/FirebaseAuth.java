// Stand-in for Firebase Auth (com.google.firebase:firebase-auth is not served here): a plain
// in-memory account store with the members the app calls. Not the real SDK.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Signs users in and out against the accounts this process has created. */
public class FirebaseAuth {

  private static FirebaseAuth instance;

  /** The e-mails sent by the stand-in (verification and password reset), newest last. */
  public final List<Outbox.Mail> outbox = new ArrayList<>();

  final Map<String, FirebaseUser> accounts = new LinkedHashMap<>();
  private FirebaseUser currentUser;
  private int nextUid = 1;

  public static synchronized FirebaseAuth getInstance() {
    if (instance == null) {
      instance = new FirebaseAuth();
    }
    return instance;
  }

  public FirebaseUser getCurrentUser() {
    return currentUser;
  }

  public void signOut() {
    currentUser = null;
  }

  public Task<AuthResult> signInAnonymously() {
    return signedIn(newUser(null, null, "anonymous"));
  }

  public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
    if (findByEmail(email) != null) {
      return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
          "The email address is already in use by another account."));
    }
    if (password == null || password.length() < 6) {
      return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD",
          "The given password is invalid. [ Password should be at least 6 characters ]"));
    }
    FirebaseUser user = newUser(email, password, "password");
    sendMail(user, Outbox.VERIFY_EMAIL);
    return signedIn(user);
  }

  public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
    return signInWithCredential(EmailAuthProvider.getCredential(email, password));
  }

  public Task<AuthResult> signInWithCredential(AuthCredential credential) {
    if (credential.password != null) {
      FirebaseUser user = findByEmail(credential.subject);
      if (user == null) {
        return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
            "There is no user record corresponding to this identifier."));
      }
      if (!credential.password.equals(user.password)) {
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
            "The password is invalid or the user does not have a password."));
      }
      return signedIn(user);
    }
    String key = credential.getProvider() + ":" + credential.subject;
    for (FirebaseUser user : accounts.values()) {
      if (key.equals(user.providerKey)) {
        return signedIn(user);
      }
    }
    // Any token string is accepted here. The new account has no e-mail, whereas the real service
    // checks the token with the provider and takes the e-mail from the provider's profile.
    FirebaseUser user = newUser(null, null, credential.getProvider());
    user.providerKey = key;
    user.emailVerified = true;
    return signedIn(user);
  }

  public Task<Void> sendPasswordResetEmail(String email) {
    FirebaseUser user = findByEmail(email);
    if (user == null) {
      return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
          "There is no user record corresponding to this identifier."));
    }
    sendMail(user, Outbox.RESET_PASSWORD);
    return Tasks.forResult(null);
  }

  void sendMail(FirebaseUser user, String kind) {
    outbox.add(new Outbox.Mail(this, user.getUid(), user.getEmail(), kind));
  }

  void remove(FirebaseUser user) {
    accounts.remove(user.getUid());
    if (currentUser == user) {
      currentUser = null;
    }
  }

  private FirebaseUser findByEmail(String email) {
    for (FirebaseUser user : accounts.values()) {
      if (email != null && email.equalsIgnoreCase(user.getEmail())) {
        return user;
      }
    }
    return null;
  }

  private FirebaseUser newUser(String email, String password, String provider) {
    FirebaseUser user = new FirebaseUser(this, "uid" + nextUid++, email, password, provider);
    accounts.put(user.getUid(), user);
    return user;
  }

  private Task<AuthResult> signedIn(FirebaseUser user) {
    currentUser = user;
    return Tasks.forResult(new AuthResult(user));
  }
}
