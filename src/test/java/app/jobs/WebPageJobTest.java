/*
 * These tests open web pages from More rows and check each page's title, first URL and JavaScript
 * setting. They also check how the page's WebViewClient treats each kind of link: load it in the
 * same view, send it outside with an ACTION_VIEW intent, or drop it. Robolectric's WebView loads
 * nothing, so page callbacks are called by hand and loads are read through getLastLoadedUrl.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import app.more.MoreFragment;
import app.ui.web.WebPageFragment;
import app.ui.web.WebUrls;

/** Web pages: the page of its type with its title; which links load in place or outside; back. */
public class WebPageJobTest extends MoreScreensJobTest {

  @Test
  public void aboutUsLoadsItsPageWithItsTitleAndBackReturnsToMore() {
    MainActivity main = openMore();
    // The row labelled about_uss opens a page whose title comes from about_us.
    WebPageFragment page = tapRow(main, R.string.about_uss, WebPageFragment.class);
    assertEquals(main.getString(R.string.about_us), page.binding17.appBarLayout.titleText.getText().toString());
    assertEquals(WebUrls.urls[0], shadowOf(page.binding17.webView).getLastLoadedUrl());
    assertTrue(page.binding17.webView.getSettings().getJavaScriptEnabled());
    WebView web = page.binding17.webView;
    // onPageFinished is called by hand, because nothing calls it in this environment. Calling it
    // hides the progress bar.
    shadowOf(web).getWebViewClient().onPageFinished(web, WebUrls.urls[0]);
    assertEquals(View.GONE, page.binding17.progressBar.getVisibility());
    // A link back to the same page loads in place.
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, WebUrls.urls[0].toUpperCase()));
    assertEquals(WebUrls.urls[0].toUpperCase(), shadowOf(web).getLastLoadedUrl());

    page.binding17.appBarLayout.backButton.performClick();
    waitForScreen(main, MoreFragment.class);
  }

  @Test
  public void linksToTheSamePageOrFeedbackLoadInPlaceTheMainSiteOpensOutside() {
    MainActivity main = openMore();
    WebPageFragment page = tapRow(main, R.string.tell_us_about_visit, WebPageFragment.class);
    WebView web = page.binding17.webView;
    ShadowWebView shadow = shadowOf(web);
    WebViewClient client = shadow.getWebViewClient();
    assertEquals(WebUrls.urls[5], shadow.getLastLoadedUrl());

    String feedbackLink = WebUrls.urls[5] + "survey?step=2";
    // A URL that extends the feedback page's own URL loads in place.
    assertTrue(client.shouldOverrideUrlLoading(web, feedbackLink));
    assertEquals(feedbackLink, shadow.getLastLoadedUrl());

    // The main site link is handed outside as an ACTION_VIEW intent, and the WebView keeps its
    // current page.
    assertTrue(client.shouldOverrideUrlLoading(web, "https://www.restaurant.example/"));
    Intent outside = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, outside.getAction());
    assertEquals(Uri.parse("https://www.restaurant.example/"), outside.getData());
    assertEquals(feedbackLink, shadow.getLastLoadedUrl());

    // Any other link is not followed.
    assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
    assertEquals(feedbackLink, shadow.getLastLoadedUrl());
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  @Test
  public void customerSupportFollowsAnyLinkInPlace() {
    MainActivity main = openMore();
    WebPageFragment page = tapRow(main, R.string.contact_customer_support, WebPageFragment.class);
    assertEquals(main.getString(R.string.customer_support), page.binding17.appBarLayout.titleText.getText().toString());
    WebView web = page.binding17.webView;
    // On the customer support page even a link to another host loads in the same WebView.
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://help.example/faq"));
    assertEquals("https://help.example/faq", shadowOf(web).getLastLoadedUrl());
  }
}
