/*
 * Shows one of several fixed web pages in a WebView with a title bar and a back button, chosen by
 * an integer page type passed in the fragment arguments. newInstance stores the type.
 * onViewCreated reads it back to pick a title string and, through WebUrls, the URL, then
 * configures and loads the web view. The inner client shows the progress bar on each navigation
 * and hides it when a page finishes. For each link it decides whether to load it in place, open it
 * externally or drop it.
 */
package app.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import app.common.ui.BaseFragment;
import app.common.ui.BaseViewModel;
import app.databinding.WebProgressBaseBinding;
import app.ui.helper.AppUtils;

public class WebPageFragment extends
    BaseFragment<WebProgressBaseBinding, BaseViewModel> implements View.OnClickListener {
  /**
   * Matches case 0 of the title switch and index 0 of WebUrls.urls.
   */
  public static final int ABOUT_PAGE = 0;
  public String pageTitle = "";
  public String pageUrl = "";
  /**
   * Keeps -200 when the arguments lack the page type; that value is then handed to the client and
   * matches none of its special cases.
   */
  public int pageType = -200;
  public WebProgressBaseBinding binding17;


  /**
   * The type travels as a Bundle argument so it survives fragment recreation; onViewCreated reads
   * it back from there.
   */
  public static WebPageFragment newInstance(int type) {
    Bundle bundle = new Bundle();
    bundle.putInt("WEB_PAGE_INFO", type);
    WebPageFragment webPageFragment = new WebPageFragment();
    webPageFragment.setArguments(bundle);
    return webPageFragment;
  }

  @Override
  public void reset() {
    super.reset();
  }

  @Override
  public Integer getBindingVariable() {
    return null;
  }

  @Override
  public Integer getLayoutId() {
    return R.layout.fragment_web_view;
  }

  @Override
  public BaseViewModel createViewModel() {
    return null;
  }

  @Override
  public void onClick(View v) {
    // A detached fragment has no activity, so clicks are ignored then.
    if (getActivity() == null) {
      return;
    }
    if (v.getId() == R.id.back) {
      // Back pops the host navigator only inside MainActivity; in any other host the tap does
      // nothing.
      if (getActivity() instanceof MainActivity) {
        ((MainActivity) getActivity()).navigator.popIfPossible();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    try {
      super.onViewCreated(view, savedInstanceState);

      // binding17 must be set first, because the click listener setup below and every
      // PageWebViewClient callback read it.
      binding17 = viewDataBinding;
      setClickListeners(this, binding17.appBarLayout.backButton);
      if (getArguments() != null && getArguments().containsKey("WEB_PAGE_INFO")) {
        pageType = getArguments().getInt("WEB_PAGE_INFO");
        String title = "";
        Context context = getActivity();
        if (context != null) {
          // Types 0 to 8 each have a title; any other type, or a missing activity, leaves the
          // title empty while the page may still load.
          switch (pageType) {
            case 0:
              title = context.getString(R.string.about_us);
              break;
            case 1:
              title = context.getString(R.string.terms_of_use);
              break;
            case 2:
              title = context.getString(R.string.privacy_policy);
              break;
            case 3:
              title = context.getString(R.string.customer_support);
              break;
            case 4:
              title = context.getString(R.string.meet_the_chicks);
              break;
            case 5:
              title = context.getString(R.string.tell_us_about_visit);
              break;
            case 6:
              title = context.getString(R.string.nutrition_info);
              break;
            case 7:
              title = context.getString(R.string.licenses);
              break;
            case 8:
              title = context.getString(R.string.submit_issue);
              break;
            default:
              break;
          }
        }
        pageTitle = title;
      } else {
        pageTitle = "";
      }
      binding17.appBarLayout.titleText.setText(pageTitle);
      // The URL comes from the same argument index, so type 6 loads the seventh entry of
      // WebUrls.urls; an index outside the table yields null from getUrl, and loading happens only
      // if isNotBlank accepts the result. Null arguments make this call throw, ending setup in the
      // catch with the title already set.
      pageUrl = WebUrls.getUrl(getArguments().getInt("WEB_PAGE_INFO"));
      if (AppUtils.isNotBlank(pageUrl)) {
        // The client gets the page type so that its link handling can depend on it.
        binding17.webView.setWebViewClient(new PageWebViewClient(pageType));
        WebSettings webSetting = binding17.webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setDomStorageEnabled(true);
        // The spinner is shown before loading; the client's onPageFinished hides it again.
        binding17.progressBar.setVisibility(View.VISIBLE);
        binding17.webView.loadUrl(pageUrl);
      }
    } catch (Exception e) {
      // Any exception during setup is printed and swallowed, which can leave the view only partly
      // configured.
      e.printStackTrace();
    }
  }

  /**
   * Declared as an inner class so its callbacks can reach binding17, pageUrl and isAdded of the
   * enclosing fragment.
   */
  public class PageWebViewClient extends WebViewClient {
    /**
     * Shadows the fragment's pageType; the constructor always replaces the -999 default.
     */
    public int pageType = -999;

    public PageWebViewClient(int pageType) {
      this.pageType = pageType;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      try {
        // A page can finish loading after the fragment is detached; in that case the progress bar
        // is left alone.
        if (!(isAdded())) {
          return;
        }
        super.onPageFinished(view, url);

        binding17.progressBar.setVisibility(View.GONE);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      binding17.progressBar.setVisibility(View.VISIBLE);
      super.onPageStarted(view, url, favicon);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      try {
        binding17.progressBar.setVisibility(View.VISIBLE);
        // Page types 8 and 3 may navigate freely inside the web view
        if (url.equalsIgnoreCase(pageUrl) || this.pageType == 8 || this.pageType == 3) {
          // view.loadUrl keeps the navigation inside this web view; the comparison with pageUrl
          // ignores case, so the start page itself always loads in place.
          view.loadUrl(url);
        } else {
          // A URL that contains the page-5 address, compared in lower case, also loads in place,
          // for example a deeper path under that site.
          if (url.toLowerCase().contains(WebUrls.getUrl(5).toLowerCase())) {
            view.loadUrl(url);
            return true;
          } else if (url.equalsIgnoreCase("https://www.restaurant.example/")) {
            // This exact site root opens in an external app; every other link is ignored, with the
            // spinner hidden again.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);

          } else {
            binding17.progressBar.setVisibility(View.GONE);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Returning true tells the WebView that the app handled the link, so it never loads a URL on
      // its own; only the explicit loadUrl calls above navigate.
      return true;
    }
  }
}
