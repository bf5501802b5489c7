/*
 * Base for a web screen that keeps a content layout, the WebView, a back image, a progress bar and
 * an included title binding. Each is public final and assigned once from a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {

  public final LinearLayout contentLayout;

  public final WebView webView;

  public final ImageView backButton;

  public final ProgressBar progressBar;

  public final TextBaseBinding titleLayout;

  /**
   * ViewDataBinding is set up first with the component, root and local field count, then each
   * argument is stored.
   */
  public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, WebView webView, ImageView backButton, ProgressBar progressBar,
      TextBaseBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.webView = webView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
  }
}
