/*
 * Base for a scrolling list screen. It keeps an included app bar binding, an included message item
 * binding, a no-activities text, a progress container, the recycler view and the nested scroll
 * view as public final fields set once by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvefen.chickensaladchick.design.AppFrameLayout;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {

  public final AppBarBaseBinding appBarLayout;

  public final MessageItemBinding signUpLayout;

  public final TextView noActivitiesText;

  public final AppFrameLayout progressContainer;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  /**
   * Stores each argument under the field of the same name after ViewDataBinding is set up with the
   * component, root and local field count.
   */
  public RecyclerListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBaseBinding appBarLayout, MessageItemBinding signUpLayout, TextView noActivitiesText,
      AppFrameLayout progressContainer, RecyclerView recyclerView, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.signUpLayout = signUpLayout;
    this.noActivitiesText = noActivitiesText;
    this.progressContainer = progressContainer;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }
}
