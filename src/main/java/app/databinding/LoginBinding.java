/*
 * Gives typed access to the login screen: back button, email and password inputs, social login
 * views, forgot-password text, action button, progress overlay and tab layout. The constructor
 * takes eighteen views by position and keeps eleven. backgroundImage, cscView, dummyView,
 * loginScrollView, orParent, orView and subParent are accepted but dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.design.AppMaterialButton;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final Button dummyButton;

    @NonNull
    public final TextInputLayout emailInput;

    /**
     * Typed as plain View, so only View methods are available without a cast. The actual widget
     * class comes from the layout.
     */
    @NonNull
    public final View facebookLoginView;

    @NonNull
    public final View googleLoginView;

    @NonNull
    public final LinearLayout inputParent;

    @NonNull
    public final AppMaterialButton loginActionButton;

    @NonNull
    public final TextView forgotPasswordText;

    @NonNull
    public final TextInputLayout passwordInput;

    @NonNull
    public final AppFrameLayout progressBar;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Several arguments share a type, so they must match the subclass's cast order exactly; a swap
     * compiles without error and wires the wrong view.
     */
    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, ImageView backgroundImage, ImageView cscView, Button dummyButton,
        View dummyView, TextInputLayout emailInput, View facebookLoginView, View googleLoginView,
        LinearLayout inputParent, AppMaterialButton loginActionButton, TextView forgotPasswordText,
        HorizontalScrollView loginScrollView, LinearLayout orParent, TextView orView,
        TextInputLayout passwordInput, AppFrameLayout progressBar, ConstraintLayout subParent,
        TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.dummyButton = dummyButton;
        this.emailInput = emailInput;
        this.facebookLoginView = facebookLoginView;
        this.googleLoginView = googleLoginView;
        this.inputParent = inputParent;
        this.loginActionButton = loginActionButton;
        this.forgotPasswordText = forgotPasswordText;
        this.passwordInput = passwordInput;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
    }
}
