/*
 * Declares the typed view references for the home screen layout; they are filled once through the
 * constructor and then read by screen code. The concrete binding casts each slot of its mapped
 * view array and passes them here by position. This parameter list and the call in HomeBindingImpl
 * must therefore stay in the same order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvefen.chickensaladchick.design.AppMaterialButton;
import com.obvefen.chickensaladchick.design.AppTextView;

public abstract class HomeBinding extends ViewDataBinding {

    // views
    @NonNull public final AppTextView guestUserStatus;
    @NonNull public final TextView headerText;
    @NonNull public final AppTextView learnMore;
    @NonNull public final LinearLayout loggedInUserStatus;
    @NonNull public final TextView noNews;
    @NonNull public final AppMaterialButton orderOnline;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final AppMaterialButton scanButton;
    @NonNull public final TextView userPoints;

    /**
     * Parameters are matched by position, not by name: headerTxt becomes headerText and scanBtn
     * becomes scanButton. localFieldCount is forwarded to ViewDataBinding, which sizes its
     * observed-field tracking from it.
     */
    public HomeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        AppTextView guestUserStatus, TextView headerTxt, ImageView imageView, AppTextView learnMore,
        LinearLayout loggedInUserStatus, TextView newsHeader, TextView noNews,
        AppMaterialButton orderOnline, RecyclerView recyclerView, AppMaterialButton scanBtn,
        TextView userPoints, FrameLayout userStatus
    ) {
        super(bindingComponent, root, localFieldCount);
        this.guestUserStatus = guestUserStatus;
        this.headerText = headerTxt;
        this.learnMore = learnMore;
        this.loggedInUserStatus = loggedInUserStatus;
        this.noNews = noNews;
        this.orderOnline = orderOnline;
        this.recyclerView = recyclerView;
        this.scanButton = scanBtn;
        this.userPoints = userPoints;
    }
}
