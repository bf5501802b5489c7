/*
 * Holds typed references to the bottom navigation view and the root constraint layout of a
 * data-bound layout, and passes the binding component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * homeIcon and contentLayout are accepted but not stored, so only the two fields above can be
     * reached from a binding instance.
     */
    public BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView homeIcon, BottomNavigationView bottomNavigation, FrameLayout contentLayout,
        ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.rootLayout = rootLayout;
    }
}
