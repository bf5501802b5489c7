/*
 * Maps web page type indices to addresses for the in-app web view; WebPageFragment uses the same
 * index to choose both a title and, through getUrl, the URL.
 */
package app.ui.web;

public class WebUrls {

  /**
   * Position matters: entry n serves page type n, so entries 3 and 8 share one address, and the
   * PDF entries are wrapped in an embedded viewer URL.
   */
  public static String[] urls = new String[]{
      "https://drive.google.com/viewerng/viewer?embedded=true&url=" + "https://assets.example/pages/files/our-story-2020-V2.pdf",
      "https://assets.example/pages/terms.html",
      "https://assets.example/pages/privacy_policy.html",
      "https://www.restaurant.example/cravingcredits",
      "https://drive.google.com/viewerng/viewer?embedded=true&url=" + "https://assets.example/pages/files/our-story-meet-the-team-2020-V2.pdf",
      "https://feedback.example/",
      "https://drive.google.com/viewerng/viewer?embedded=true&url=" + "https://assets.example/nutritional_allergy_information.pdf",
      "https://assets.example/pages/third_party_licenses_android.html",
      "https://www.restaurant.example/cravingcredits",
      "https://order.example/login/brand/",
      "https://order.example/",
      "https://ordering.example/user/logout",
      "https://catering.example"};

  /**
   * A negative or too large id throws inside the try; the stack trace is printed and null comes
   * back.
   */
  public static String getUrl(int id) {
    try {
      return urls[id];
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

}
