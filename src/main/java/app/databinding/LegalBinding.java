/*
 * Holds the legal screen's three link TextViews and the binding of its included app bar, all
 * passed in by the concrete subclass and kept as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LegalBinding extends ViewDataBinding {

    // views
    @NonNull public final TextView licencesLink;
    @NonNull public final TextView privacyPolicyLink;
    @NonNull public final TextView termsOfUseLink;
    @NonNull public final AppBarBaseBinding appBar;

    /**
     * Parameters are positional: the subclass passes the licences, privacy policy and terms-of-use
     * views in that order, and termsOfuseLink feeds termsOfUseLink.
     */
    public LegalBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        TextView licencesLink, TextView privacyPolicyLink, TextView termsOfuseLink,
        AppBarBaseBinding appBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.licencesLink = licencesLink;
        this.privacyPolicyLink = privacyPolicyLink;
        this.termsOfUseLink = termsOfuseLink;
        this.appBar = appBar;
    }
}
