/*
 * Checks, from the More menu, that each of the legal screen's three links opens a web page with
 * the right page type, title and loaded address. It also checks that the page's own back button
 * returns to the legal screen, which must be shown again once the loop ends.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;

import app.ui.legal.LegalFragment;
import app.ui.web.WebPageFragment;
import app.ui.web.WebUrls;

/** Legal: terms of use, privacy policy and licences each open their web page; back returns. */
public class LegalJobTest extends MoreScreensJobTest {

  @Test
  public void eachLinkOpensItsPage() {
    MainActivity main = openMore();
    LegalFragment legal = tapRow(main, R.string.legal, LegalFragment.class);
    assertEquals(main.getString(R.string.legal), legal.binding.appBar.titleText.getText().toString());
    // Each row holds the link's view id, the pageType the web page must get and the title's string
    // resource; the page type also indexes WebUrls.urls for the address the web view must have
    // loaded last.
    int[][] links = {
        {R.id.legal_termsofuse, 1, R.string.terms_of_use},
        {R.id.legal_privacypolicy, 2, R.string.privacy_policy},
        {R.id.legal_licences, 7, R.string.licenses},
    };
    for (int[] link : links) {
      // The legal fragment is fetched anew on each pass rather than reusing legal, so the click
      // lands on whichever LegalFragment the previous back brought up.
      LegalFragment shown = waitForScreen(main, LegalFragment.class);
      View view = shown.getView().findViewById(link[0]);
      view.performClick();
      WebPageFragment page = waitForScreen(main, WebPageFragment.class);
      assertEquals(link[1], page.pageType);
      assertEquals(main.getString(link[2]), page.binding17.appBarLayout.titleText.getText().toString());
      assertEquals(WebUrls.urls[link[1]], shadowOf(page.binding17.webView).getLastLoadedUrl());
      page.binding17.appBarLayout.backButton.performClick();
    }
    waitForScreen(main, LegalFragment.class);
  }
}
