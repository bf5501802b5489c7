/*
 * Runs the login screen, which offers email and password sign-in plus Google and Facebook sign-in,
 * and a tab that switches between logging in and going to sign-up. Each sign-in path ends in a
 * Firebase login, and all of them report to the shared firebaseLoginObserver. The view model then
 * publishes profileLoaded, and loginSuccessObserver marks the user as authenticated and leaves the
 * screen. Google results come back through onActivityResult with request code 0. Every other
 * request code is handed to the Facebook CallbackManager, which calls facebookCallback. Tab
 * changes post delayed enter or exit animations on a main-thread handler.
 */
package com.obvefen.chickensaladchick.view.login;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cardeeo.chickensaladchick.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.obvefen.chickensaladchick.model.api.response.FirebaseLoginResponse;
import com.obvefen.chickensaladchick.model.api.response.LoginResponse;
import com.obvefen.chickensaladchick.model.others.Action;
import com.obvefen.chickensaladchick.model.others.ResponseModel;
import com.obvefen.chickensaladchick.utils.GlideModule;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import app.mobile.core.AppViewModelFactory;
import app.auth.AuthManager;
import app.network.ResponseObserver;
import app.databinding.LoginBinding;
import app.common.ui.BaseActivity;
import app.common.ui.BaseViewModel;
import app.login.listener.VerificationDialogDismissListener;
import app.login.listener.FirebaseLoginCompleteListener;
import app.login.listener.HeightAnimatorListener;
import app.login.listener.LoginDialogClickListener;
import app.login.listener.LoginEnterAnimation;
import app.login.listener.LoginExitAnimation;
import app.login.listener.LoginFocusChangeListener;
import app.login.listener.LoginFocusListener;
import app.login.listener.LoginLayoutRunnable;
import app.login.listener.LoginResponseObserver;
import app.login.listener.LoginViewModel;
import app.login.listener.TextColorAnimatorListener;
import app.login.listener.WidthAnimatorListener;
import app.ui.helper.AppUtils;

import java.util.Arrays;

/**
 * The listener, runnable and animation classes used below are each constructed with this activity,
 * and the public fields are the state they share with it.
 */
public class LoginActivity extends BaseActivity
        implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    /**
     * Request code 0 marks a Google sign-in result in onActivityResult. Any other code is passed
     * to the Facebook CallbackManager.
     */
    public static final int GOOGLE_SIGN_IN_REQUEST_CODE = 0;

    public int collapsedHeight = 1;
    /**
     * Set from the B_START_FRESH_FLOW intent extra, defaulting to false. When true, a successful
     * login starts MainActivity in a new task instead of just finishing.
     */
    public boolean startFreshFlow = false;
    public AlertDialog verificationDialog;
    /**
     * Bound to the main looper, so the delayed tab animations run on the UI thread.
     */
    public Handler handler;
    public GoogleSignInClient googleSignInClient;
    public CallbackManager callbackManager;
    /**
     * Assigned only in createViewModel. The observe calls in onCreate need it to be set before
     * they run.
     */
    public LoginViewModel loginViewModel;
    public LoginBinding binding;
    public int animationDuration = 400;
    public String signUpWithEmailText, logInText;
    public int collapsedButtonWidth, actionTextColor;
    /**
     * viewHeight holds the measured height of inputParent and is written only by
     * captureViewHeight.
     */
    public int actionButtonWidth, viewHeight;


    @Override
    public Integer getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Integer getBindingVariable() {
        // Returning null means no binding variable id is supplied for this layout.
        return null;
    }

    @Override
    public BaseViewModel createViewModel() {
        // Look the view model up in the activity's store, creating it with the factory when missing
        AppViewModelFactory factory = this.viewModelFactory;
        // The assignment stores the view model in loginViewModel while also returning it.
        return loginViewModel = new ViewModelProvider(this, factory).get(LoginViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step in this method reads views through this binding.
        binding = ((LoginBinding) viewDataBinding);
        //set background image
        GlideModule.loadImage(this, findViewById(R.id.background_image),
                getDrawable(R.drawable.img_bg_login), false);
        // The tab is selected before this activity registers itself as the tab listener at the
        // addOnTabSelectedListener call, so this initial selection of the login tab triggers no
        // animation and does not clear the inputs.
        if (binding.tabLayout.getTabAt(1) != null)
            binding.tabLayout.getTabAt(1).select();
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras()
                .containsKey("B_START_FRESH_FLOW")) {
            startFreshFlow = getIntent().getExtras().getBoolean("B_START_FRESH_FLOW");
        } else
            startFreshFlow = false;
        handler = new Handler(Looper.getMainLooper());
        signUpWithEmailText = getString(R.string.sign_up_with_email);
        logInText = getString(R.string.log_in);
        //Set on click listeners
        setClickListeners(this, new View[] {binding.backButton, binding.loginActionButton,
                binding.facebookLoginView, binding.googleLoginView,
                binding.forgotPasswordText});
        TabLayout tabLayout = binding.tabLayout;
        tabLayout.addOnTabSelectedListener(this);
        // Posting defers the read until inputParent has been laid out. Before layout, getHeight
        // returns 0.
        binding.inputParent.post(this::captureViewHeight);
        binding.dummyButton.post(new LoginLayoutRunnable(this));

        //Configure google sign in
        googleSignInClient = AuthManager.instance.getSignInClient();
        //Configure facebook login
        callbackManager = CallbackManager.Factory.create();
        // Facebook results reach facebookCallback only when onActivityResult forwards them to this
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
        AuthManager.instance.getFirebaseAuth();

        //build dialog
        String title = getString(R.string.email_verification_required);
        String message = getString(R.string.email_verification_had_sent);
        String okButton = getString(R.string.ok);
        VerificationDialogDismissListener dialogClickListener = new VerificationDialogDismissListener(this);
        String resendText = getString(R.string.resend_link);
        LoginDialogClickListener resendListener = new LoginDialogClickListener(this);
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        if (okButton != null) {
            dialogBuilder.setPositiveButton(okButton, dialogClickListener);
        }
        if (resendText != null) {
            dialogBuilder.setNegativeButton(resendText, resendListener);
        }
        verificationDialog = dialogBuilder.create();
        // The dialog closes on the back key or a touch outside it, as well as through its OK and
        // resend buttons.
        verificationDialog.setCancelable(true);
        verificationDialog.setCanceledOnTouchOutside(true);

        // login response callback
        loginViewModel.loginResponse.observe(this, loginResponseCallback);
        // Email and password each get their own focus listener class, both built with this
        // activity.
        binding.emailInput.getEditText().setOnFocusChangeListener(new LoginFocusListener(this));
        binding.passwordInput.getEditText().setOnFocusChangeListener(new LoginFocusChangeListener(this));
        hideKeyboard();

       // Navigation away from this screen is driven by this observer, not by the login response
       // callbacks.
       loginViewModel.profileLoaded.observe(this, loginSuccessObserver);
    }

    /**
     * No interpolator is set, so ValueAnimator's default applies. Each frame's int value, for
     * example going from 0 to 400 over 400 ms, is delivered to TextColorAnimatorListener.
     */
    public final ValueAnimator createLinearAnimator(int startHeight, int endHeight, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight)
                .setDuration(duration);
        animator.addUpdateListener(new TextColorAnimatorListener(this));
        return animator;
    }

    /**
     * Same int animation, but with an explicit accelerate-decelerate curve, and updates go to
     * WidthAnimatorListener.
     */
    public final ValueAnimator createInterpolatedAnimator(int startHeight, int endHeight, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight)
                .setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new WidthAnimatorListener(this));
        return animator;
    }

    /**
     * Updates go to HeightAnimatorListener. The parameter names do not limit which dimension the
     * listener applies the values to.
     */
    public final ValueAnimator createOffsetAnimator(int startHeight, int endHeight, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight)
                .setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new HeightAnimatorListener(this));
        return animator;
    }

    public final void captureViewHeight() {
        viewHeight = binding.inputParent.getHeight();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The progress bar is hidden for every result first. The Google branch then shows it again
        // while the Firebase login runs.
        binding.progressBar.hide();
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            // Read the Google sign-in result carried by the returned intent. A missing intent or
            // account makes the task fail, and getResult() below rethrows it as ApiException.
            Task<GoogleSignInAccount> signInTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                binding.progressBar.showAndDisable();
                GoogleSignInAccount account = signInTask.getResult(ApiException.class);
                // The account is passed with a null Facebook token, so the view model receives
                // exactly one credential source.
                loginViewModel.firebaseLogin(account, null).observe(this, firebaseLoginObserver);
            } catch (ApiException e) {
                // A failed or cancelled Google sign-in leaves the bar hidden and the user on this
                // screen, with only a logged stack trace.
                binding.progressBar.hide();
                e.printStackTrace();
            }

        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Shared by the Google, Facebook and email paths, so all three Firebase results are handled in
     * one place.
     */
    public Observer<FirebaseLoginResponse> firebaseLoginObserver =
            new LoginResponseObserver(this);

    public FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            binding.progressBar.showAndDisable();
            // This mirrors the Google path, passing a null account and the Facebook access token.
            loginViewModel.firebaseLogin(null, loginResult.getAccessToken())
                    .observe(LoginActivity.this, firebaseLoginObserver);
        }

        @Override
        public void onCancel() {
            binding.progressBar.hide();
        }

        @Override
        public void onError(FacebookException exception) {
            try {
                binding.progressBar.hide();
                // An authorization error while a Facebook token is still current logs that session
                // out before the error dialog is shown.
                if (exception instanceof FacebookAuthorizationException
                        && AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut();
                }
                showError(getString(R.string.generic_error_title),
                        getString(R.string.please_try_again_in_a_bit),
                        new Action[] {ResponseModel.createPositive(getString(R.string.ok))},
                        false);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    public Observer<Boolean> loginSuccessObserver = loginStatus -> {
        // Null and false values are ignored, so only a true value moves on.
        if (loginStatus != null && loginStatus) {
            binding.progressBar.hide();
            AuthManager authManager = AuthManager.instance;
            // A failure while updating the auth flags is printed, and navigation below still
            // happens.
            try {
                authManager.loggedInMutable.setValue(Boolean.TRUE);
                authManager.appStorage.setAuthenticated(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (startFreshFlow) {
                // CLEAR_TASK together with NEW_TASK clears the existing task, leaving MainActivity
                // as its new root.
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else
                finish();
        }
    };

    /**
     * Validation reads the untrimmed input, while the login click sends the trimmed text. An email
     * with surrounding spaces is therefore judged as typed.
     */
    public final boolean isEmailValid() {
        String email = AppUtils.getInputText(binding.emailInput);
        boolean valid = AppUtils.isValidEmail(email);
        if (!valid) {
            binding.emailInput.setError(getString(R.string.invalid_email));
            return false;
        }
        // Disabling the error as well as clearing it removes the error area left from a previous
        // failed check.
        binding.emailInput.setErrorEnabled(false);
        binding.emailInput.setError(null);
        return true;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        hideKeyboard();
        // Tab 0 is the sign-up side, where the action button opens SignUpActivity. Both branches
        // wait 230 ms before the animation runs.
        if (tab.getPosition() == 0) {
            handler.postDelayed(new LoginExitAnimation(this), 230);
        } else {
            // Switching to the login tab clears both fields and their errors, so stale input and
            // messages are not carried over.
            binding.emailInput.getEditText().setText("");
            binding.passwordInput.getEditText().setText("");
            binding.emailInput.setErrorEnabled(false);
            binding.passwordInput.setErrorEnabled(false);
            handler.postDelayed(new LoginEnterAnimation(this), 230);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public final boolean isPasswordValid() {
        // The password is checked exactly as typed, with no trimming, which matches how it is sent
        // to Firebase.
        if (!AppUtils.isValidPassword(AppUtils.getInputText(binding.passwordInput))) {
            binding.passwordInput.setError(getString(R.string.invalid_password));
            return false;
        }
        binding.passwordInput.setErrorEnabled(false);
        binding.passwordInput.setError(null);
        return true;
    }

    /**
     * Observes loginViewModel.loginResponse, which is registered in onCreate. The LoginResponse
     * class is passed to the ResponseObserver constructor.
     */
    public ResponseObserver<LoginResponse> loginResponseCallback =
            new ResponseObserver<LoginResponse>(LoginResponse.class) {

                @Override
                public void onError(LoginResponse response) {
                    // A failed login response hides the bar and shows one generic login error
                    // dialog with an OK action.
                    binding.progressBar.hide();
                    showError(getString(R.string.error), getString(R.string.login_error),
                            new Action[] {ResponseModel.createPositive(getString(R.string.ok))},
                            false);
                }

                @Override
                public void onSuccess(LoginResponse response) {
                    // Success only keeps the progress bar up. Navigation happens later, when
                    // profileLoaded reports true.
                    binding.progressBar.showAndDisable();
                }
            };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.login_action_btn:
                hideKeyboard();
                // On the sign-up tab the same button opens SignUpActivity. The break skips the
                // network check and validation.
                if (binding.tabLayout.getSelectedTabPosition() == 0) {
                    startActivity(new Intent(this, SignUpActivity.class));
                    break;
                }
                if (!AppUtils.isNetworkConnected(this)) {
                    showNoInternet(true, true);
                    // Returning here also skips captureViewHeight at the end of this case.
                    return;
                }
                // The single & evaluates both checks even when the email fails, so both fields can
                // show their errors at once.
                if (isEmailValid() & isPasswordValid()) {
                    binding.progressBar.showAndDisable();
                    LoginViewModel viewModel = loginViewModel;
                    String email = AppUtils.getTrimmedText(binding.emailInput);
                    // The password is taken untrimmed, while the email goes through
                    // getTrimmedText.
                    String password = AppUtils.getInputText(binding.passwordInput);
                    FirebaseAuth auth = AuthManager.instance.getFirebaseAuth();
                    // Email and password sign-in; the result is delivered through the view model
                    Task<AuthResult> signInTask = auth.signInWithEmailAndPassword(email, password);
                    // The listener receives the view model and auth instance and runs on the main
                    // thread.
                    FirebaseLoginCompleteListener completeListener = new FirebaseLoginCompleteListener(viewModel, auth);
                    signInTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completeListener);
                    // The email sign-in result comes back through firebaseLoginLiveData, not
                    // through the task itself, so it reaches the same observer as the Google and
                    // Facebook logins.
                    viewModel.firebaseLoginLiveData.observe(this, firebaseLoginObserver);
                }
                // Reached on every login tap that passes the network check, whether or not
                // validation succeeded, so viewHeight is read again.
                captureViewHeight();
                break;
            case R.id.facebook_login:
                if (!AppUtils.isNetworkConnected(this)) {
                    showNoInternet(true, true);
                    return;
                }
                // Requests the public_profile and email read permissions. The result comes back
                // through onActivityResult and callbackManager to facebookCallback.
                LoginManager.getInstance().logInWithReadPermissions(this,
                        Arrays.asList("public_profile", "email"));
                break;
            case R.id.google_login:
                if (!AppUtils.isNetworkConnected(this)) {
                    showNoInternet(true, true);
                    return;
                }
                // Pick the sign-in intent that matches the client's available implementation
                Intent signInIntent = googleSignInClient.getSignInIntent();
                // Uses request code 0, so onActivityResult routes the returned intent to the
                // Google branch.
                startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE);
                break;
            case R.id.login_forgot_Password:
                // Opens the password reset screen without any network check.
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
        }
    }

}
