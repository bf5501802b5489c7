/*
 * Base for the more-items screen binding. The constructor takes six views in alphabetical
 * parameter order and passes the component, root and field count to ViewDataBinding. It keeps the
 * list, the sign-up/login card, the version text and the logout card as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MoreItemsBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView moreItemsList;

  @NonNull
  public final CardView signUpLoginLayout;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final CardView userLogoutLayout;

  public MoreItemsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guestMoreLogout, RecyclerView moreItemsList, CardView signUpLoginLayout,
      TextView tvVersion, CardView userLogoutLayout, TextView userMoreLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreItemsList = moreItemsList;
    this.signUpLoginLayout = signUpLoginLayout;
    this.tvVersion = tvVersion;
    this.userLogoutLayout = userLogoutLayout;
  }
}
