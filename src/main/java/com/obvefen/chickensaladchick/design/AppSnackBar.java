package com.obvefen.chickensaladchick.design;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

/**
 * Snackbar built on BaseTransientBottomBar. Its content view and its animations come from an
 * AppSnackbarContent.
 */
public class AppSnackBar extends BaseTransientBottomBar<AppSnackBar> {

    /**
     * Looked up in make to pick the default content layout.
     */
    private static final int[] SNACKBAR_BUTTON_STYLE_ATTR = new int[]{R.attr.snackbarButtonStyle};

    private final AccessibilityManager accessibilityManager;
    @Nullable
    private BaseTransientBottomBar.BaseCallback<AppSnackBar> callback;
    private AppSnackbarContent snackbarContent;
    private boolean hasAction;

    private AppSnackBar(@NonNull ViewGroup parent, @NonNull View content, @NonNull com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
        accessibilityManager =
                (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }


    /**
     * Climbs from the view to the root. A CoordinatorLayout wins at once, then the window content
     * FrameLayout. Otherwise the last FrameLayout passed, which is the highest one, is returned,
     * or null when there is none.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) view;
                }
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }

    /**
     * Returns whether the SnackbarButtonStyleAttr is set.
     *
     * @param context Any context.
     * @return True if the SnackbarButtonStyleAttr is set, else false.
     */
    public static boolean hasSnackbarButtonStyleAttr(@NonNull Context context) {
        // -1 marks the attribute as absent from the theme.
        TypedArray a = context.obtainStyledAttributes(SNACKBAR_BUTTON_STYLE_ATTR);
        int snackbarButtonStyleResId = a.getResourceId(0, -1);
        a.recycle();
        return snackbarButtonStyleResId != -1;
    }

    @NonNull
    public static AppSnackBar make(@NonNull View view, int duration, @Nullable AppSnackbarContent snackbarContent) {
        return make(view, null, duration, snackbarContent);
    }

    @NonNull
    public static AppSnackBar make(@NonNull View view, @NonNull CharSequence text, int duration) {
        return make(view, text, duration, null);
    }

    @NonNull
    public static AppSnackBar make(@NonNull View view, @StringRes int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration, null);
    }

    @NonNull
    public static AppSnackBar make(@NonNull View view, CharSequence text, int duration, @Nullable AppSnackbarContent snackbarContent) {
        ViewGroup parent = findSuitableParent(view);
        // With no usable parent, make throws instead of returning null.
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        // When no content is given, the layout is picked by whether the theme defines
        // snackbarButtonStyle.
        if (snackbarContent == null) {
            snackbarContent =
                    new AppSnackbarContent(
                            hasSnackbarButtonStyleAttr(parent.getContext())
                                    ? R.layout.layout_snackbar_include
                                    : R.layout.des_layout_snackbar_include);
        }

        // The parent only supplies layout params. The view is not attached here.
        final View contentView =
                LayoutInflater.from(parent.getContext())
                        .inflate(snackbarContent.getLayoutId(), parent, false);

        // Must come before construction, because the content's getters and animations all read
        // this view.
        snackbarContent.setView(contentView);

        final AppSnackBar appSnackBar = new AppSnackBar(parent, contentView, snackbarContent);
        appSnackBar.setDuration(duration);
        // getSnackbarView and the text and action setters rely on this being set.
        appSnackBar.snackbarContent = snackbarContent;
        // Without a text, as from the content overload, the layout keeps its own message.
        if (text != null) {
            appSnackBar.setText(text);
        }

        return appSnackBar;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Duration
    public int getDuration() {
        int userSetDuration = super.getDuration();

        // LENGTH_INDEFINITE is returned unchanged on every API level.
        if (userSetDuration == LENGTH_INDEFINITE) {
            return LENGTH_INDEFINITE;
        }

        // On API 29 and later, the system may lengthen the timeout to match the user's
        // accessibility settings. An action adds the controls flag so the user gets time to reach
        // it.
        if (Build.VERSION.SDK_INT >= 29) {
            int accessibilityFlags = AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT;
            // hasAction reflects the last setAction call, so set the action before showing for it
            // to count.
            if (hasAction) {
                accessibilityFlags |= AccessibilityManager.FLAG_CONTENT_CONTROLS;
            }

            return accessibilityManager.getRecommendedTimeoutMillis(userSetDuration, accessibilityFlags);
        } else {
            // If touch exploration is enabled override user set duration to give time to access the action
            if (hasAction && accessibilityManager.isTouchExplorationEnabled()) {
                return LENGTH_INDEFINITE;
            }
            return userSetDuration;
        }
    }

    @NonNull
    public View getSnackbarView() {
        // This is the content view, not the base view that setBackgroundTint changes.
        return snackbarContent.getView();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isShown() {
        return super.isShown();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void show() {
        super.show();
    }


    /**
     * Set the action to be displayed in this {@link AppSnackBar}.
     *
     * @param listener callback to be invoked when the action is clicked
     */
    @NonNull

    public AppSnackBar setAction(@StringRes int resId, View.OnClickListener listener) {
        return setAction(getContext().getText(resId), listener);
    }

    /**
     * Sets the text color of the action specified in {@link #setAction(CharSequence,
     * View.OnClickListener)}.
     */
    @NonNull
    public AppSnackBar setActionTextColor(ColorStateList colors) {
        final Button actionView = snackbarContent.getActionView();
        actionView.setTextColor(colors);
        return this;
    }

    /**
     * Sets the text color of the action specified in {@link #setAction(CharSequence,
     * View.OnClickListener)}.
     */
    @NonNull
    public AppSnackBar setActionTextColor(@ColorInt int color) {
        final Button actionView = snackbarContent.getActionView();
        actionView.setTextColor(color);
        return this;
    }

    /**
     * Sets the tint of the {@link AppSnackBar} background.
     */
    @NonNull
    public AppSnackBar setBackgroundTint(int color) {
        // mutate keeps the tint from reaching other users of the same drawable. Without a
        // background, nothing changes.
        final Drawable background = view.getBackground();
        if (background != null) {
            Drawable drawable = background.mutate();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                drawable.setTint(color);
            } else {
                // Before API 22, a colour filter stands in for setTint.
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
        return this;
    }

    /**
     * Sets the {@link ColorStateList} for the color of the background of the {@link AppSnackBar}.
     */
    @NonNull
    public AppSnackBar setBackgroundTintList(ColorStateList colorStateList) {
        view.getBackground().mutate().setTintList(colorStateList);
        return this;
    }

    /**
     * Sets a callback to be called when this appSnackBar is shown or dismissed. Note that if there was a
     * previous callback set and you call this method again, the previous callback will be
     * overwritten.
     *
     * @param callback the callback to set on this AppSnackBar
     * @deprecated Use {@link #addCallback(BaseCallback)}
     */
    @Deprecated
    @NonNull

    public AppSnackBar setCallback(Callback callback) {
        // Only the callback set through this method is replaced. Callbacks added with addCallback
        // stay.
        if (this.callback != null) {
            removeCallback(this.callback);
        }
        if (callback != null) {
            addCallback(callback);
        }
        // Even if the listener is null, we still want to update callback so that it can be cleared
        this.callback = callback;
        return this;
    }

    /**
     * Sets the text of the message that will be shown on the AppSnackBar.
     */
    @NonNull
    public AppSnackBar setText(@NonNull CharSequence message) {
        final TextView textView = snackbarContent.getMessageView();
        textView.setText(message);
        return this;
    }

    /**
     * Sets the text of the message that will be shown on the AppSnackBar.
     */
    @NonNull
    public AppSnackBar setText(@StringRes int resId) {
        return setText(getContext().getText(resId));
    }

    /**
     * Sets the text color of the message specified in {@link #setText(CharSequence)} and {@link
     * #setText(int)}.
     */
    @NonNull
    public AppSnackBar setTextColor(ColorStateList colors) {
        final TextView textView = snackbarContent.getMessageView();
        textView.setTextColor(colors);
        return this;
    }

    /**
     * Sets the text color of the message specified in {@link #setText(CharSequence)} and {@link
     * #setText(int)}.
     */
    @NonNull
    public AppSnackBar setTextColor(@ColorInt int color) {
        final TextView textView = snackbarContent.getMessageView();
        textView.setTextColor(color);
        return this;
    }


    @NonNull
    public AppSnackBar setAction(@Nullable CharSequence text, @Nullable final View.OnClickListener listener) {
        final Button actionView = snackbarContent.getActionView();

        // Empty text or a null listener hides the button and clears hasAction, which can shorten
        // the timeout in getDuration.
        if (TextUtils.isEmpty(text) || listener == null) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            hasAction = false;
        } else {
            hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);
            actionView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener runs first, then the bar is dismissed with the action
                            // event.
                            listener.onClick(view);
                            // Now dismiss the AppSnackBar
                            dispatchDismiss(AppSnackBar.Callback.DISMISS_EVENT_ACTION);
                        }
                    });
        }
        return this;
    }

    /**
     * A callback class for getting notifications on the shown and dismissed events of an
     * {@link AppSnackBar}.
     *
     * @see #setCallback(Callback)
     * @see #addCallback(BaseCallback)
     */
    public static class Callback extends BaseTransientBottomBar.BaseCallback<AppSnackBar> {
        /**
         * Indicates that the AppSnackBar was dismissed via a swipe.
         */
        public static final int DISMISS_EVENT_SWIPE = BaseCallback.DISMISS_EVENT_SWIPE;
        /**
         * Indicates that the AppSnackBar was dismissed via an action click.
         */
        public static final int DISMISS_EVENT_ACTION = BaseCallback.DISMISS_EVENT_ACTION;
        /**
         * Indicates that the AppSnackBar was dismissed via a timeout.
         */
        public static final int DISMISS_EVENT_TIMEOUT = BaseCallback.DISMISS_EVENT_TIMEOUT;
        /**
         * Indicates that the AppSnackBar was dismissed via a call to {@link #dismiss()}.
         */
        public static final int DISMISS_EVENT_MANUAL = BaseCallback.DISMISS_EVENT_MANUAL;
        /**
         * Indicates that the AppSnackBar was dismissed from a new AppSnackBar being shown.
         */
        public static final int DISMISS_EVENT_CONSECUTIVE = BaseCallback.DISMISS_EVENT_CONSECUTIVE;

        /**
         * Called when the given {@link AppSnackBar} has been dismissed, either through a time-out,
         * having been manually dismissed, or an action being clicked.
         *
         * @param transientBottomBar The {@link AppSnackBar} that has been dismissed.
         * @param event              The event that caused the callback.
         * @see #DISMISS_EVENT_TIMEOUT
         * @see #DISMISS_EVENT_MANUAL
         * @see #DISMISS_EVENT_SWIPE
         * @see #DISMISS_EVENT_ACTION
         * @see #DISMISS_EVENT_CONSECUTIVE
         */
        @Override
        public void onDismissed(AppSnackBar transientBottomBar, int event) {
            // empty
        }

        /**
         * Called when the given {@link AppSnackBar} is visible.
         *
         * @param transientBottomBar The {@link AppSnackBar} that is now visible on screen.
         */
        @Override
        public void onShown(AppSnackBar transientBottomBar) {
            // empty
        }
    }
}
