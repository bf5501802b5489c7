/*
 * Base for a web page screen with an included app bar binding, a progress bar and a WebView. All
 * three are public final and set once by the subclass constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebProgressBaseBinding extends ViewDataBinding {
  public final AppBarBaseBinding appBarLayout;

  public final ProgressBar progressBar;

  public final WebView webView;

  public WebProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBaseBinding appBarLayout, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
