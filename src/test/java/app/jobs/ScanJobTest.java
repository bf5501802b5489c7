/*
 * Exercises the Scan tab end to end on top of StoreAreaJobTest: members are made through the
 * sign-up screen, then the main screen is opened on the scan tab. The helpers below find the
 * fragment in the tab's container, the points sheet, and the text in its views. Camera detection
 * is driven by handing the scanner's tracker a hand-built Barcode. Answers to the camera request
 * are fed straight to onRequestPermissionsResult. The loyalty card is checked by reading its
 * bitmap back with ZXing's QR reader. The manual-code and help-page paths run through
 * TroubleShootFragment.
 */
package app.jobs;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cardeeo.chickensaladchick.R;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obvefen.chickensaladchick.view.login.LoginActivity;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.scan.ui.LoyaltyCardFragment;
import app.scan.ui.ScanFragment;
import app.scan.ui.ScanReceiptDialog;
import app.scan.ui.ScanReceiptFragment;
import app.scan.ui.TroubleShootFragment;
import app.ui.helper.AppUtils;
import app.ui.rewards.RewardsFragment;
import app.ui.web.WebPageFragment;

/** The Scan tab: receipt scanning, the loyalty card and the manual code. */
public class ScanJobTest extends StoreAreaJobTest {

  /** The fragment in the Scan tab's own container. */
  static Fragment tab(ScanFragment scan) {
    // Pending transactions run first so that a tab switch committed just before can be seen by
    // findFragmentById; otherwise the fragment that was there before would still be returned.
    scan.getChildFragmentManager().executePendingTransactions();
    return scan.getChildFragmentManager().findFragmentById(R.id.container);
  }

  static ScanReceiptFragment openReceiptScanner(MainActivity main) {
    ScanFragment scan = waitForScreen(main, ScanFragment.class);
    // Waiting for getView as well means the scanner's views and camera fields are in place before
    // callers use them.
    assertTrue(waitFor(() -> tab(scan) instanceof ScanReceiptFragment && tab(scan).getView() != null));
    return (ScanReceiptFragment) tab(scan);
  }

  /**
   * Builds a detection result by hand: the raw and display values are the same string, and the
   * format is UPC-A.
   */
  static Barcode barcode(String value) {
    Barcode barcode = new Barcode();
    barcode.rawValue = value;
    barcode.displayValue = value;
    barcode.format = Barcode.UPC_A;
    return barcode;
  }

  /**
   * This returns null until the host's child manager has added the sheet under this tag, which is
   * why callers wait on it.
   */
  static ScanReceiptDialog pointsSheet(Fragment host) {
    return (ScanReceiptDialog) host.getChildFragmentManager().findFragmentByTag("ScanReceiptDialog");
  }

  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @Test
  public void guestSeesTheSignUpPromptAndMemberSeesTheTabs() {
    // No user is signed in yet, so openTab goes through the launcher first and this main screen
    // belongs to an anonymous guest.
    MainActivity guestMain = openTab(R.id.action_scan);
    ScanFragment guest = waitForScreen(guestMain, ScanFragment.class);
    assertTrue(waitFor(() -> guest.scanBinding.signUpLayout.emptyLayout.getVisibility() == View.VISIBLE));
    assertEquals(View.GONE, guest.scanBinding.tabLayout.getVisibility());
    assertEquals(View.INVISIBLE, guest.scanBinding.mainAppBarLayout.backButton.getVisibility());
    // The guest panel's button must start LoginActivity; nextStarted skips any permission-request
    // intents recorded before it.
    guest.scanBinding.signUpLayout.actionButton.performClick();
    assertEquals(LoginActivity.class.getName(),
        nextStarted(guestMain).getComponent().getClassName());

    // signUp leaves a verified member signed in, so the second openTab skips the launcher and the
    // two tabs appear.
    signUp("Ada", "Lovelace");
    MainActivity main = openTab(R.id.action_scan);
    ScanFragment scan = waitForScreen(main, ScanFragment.class);
    assertTrue(waitFor(() -> scan.scanBinding.tabLayout.getVisibility() == View.VISIBLE));
    assertEquals(View.GONE, scan.scanBinding.signUpLayout.emptyLayout.getVisibility());
    assertEquals(2, scan.scanBinding.tabLayout.getTabCount());
    assertTrue(waitFor(() -> tab(scan) instanceof ScanReceiptFragment));
    // Index 1 is the second of the two tabs, and selecting it must swap the container over to the
    // loyalty card.
    scan.scanBinding.tabLayout.getTabAt(1).select();
    assertTrue(waitFor(() -> tab(scan) instanceof LoyaltyCardFragment));
  }

  @Test
  public void detectedReceiptCodeEarnsPointsAndLeadsToRewards() {
    String uid = signUp("Ada", "Lovelace");
    // The balance starts at 100, so the sheet below can show 100 before, 50 earned and 150 after.
    servers.backend.setPoints(uid, 100);
    // Camera access is granted before the tab opens; with it, the scanner is expected to have
    // built its camera source, its preview, and a frame processor.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
    MainActivity main = openTab(R.id.action_scan);
    ScanReceiptFragment scanner = openReceiptScanner(main);
    assertNotNull(scanner.cameraSource);
    assertSame(scanner.cameraSource, scanner.preview.cameraSource);
    assertNotNull(scanner.cameraSource.frameProcessor);

    // The camera is a device: the detector's tracker gets a real Barcode as detection would.
    Barcode receipt = barcode("400000000015");
    // create gives the tracker for this barcode, and onNewItem with id 0 is the call the vision
    // tracker makes when an item is first detected.
    scanner.trackerFactory.create(receipt).onNewItem(0, receipt);

    assertTrue(waitFor(() -> pointsSheet(scanner) != null && pointsSheet(scanner).getView() != null));
    View sheet = pointsSheet(scanner).getView();
    assertEquals(string(R.string.receipt_scan_success), text(sheet, R.id.success_msg));
    assertEquals(AppUtils.formatPoints(100, false), text(sheet, R.id.you_had_points));
    assertEquals(AppUtils.formatPoints(50, true), text(sheet, R.id.you_earned_points));
    assertEquals(AppUtils.formatPoints(150, false), text(sheet, R.id.new_balance_points));
    // The backend's own total must match the sheet, which shows the points were really added and
    // not only displayed: 100 + 50 = 150.
    assertEquals(Integer.valueOf(150), servers.points(uid));

    // Going to Rewards must switch both the fragment on screen and the selected bottom navigation
    // item.
    sheet.findViewById(R.id.goto_rewards).performClick();
    assertTrue(waitFor(() -> shown(main) instanceof RewardsFragment));
    assertEquals(R.id.action_rewards, main.binding4.bottomNavigation.getSelectedItemId());
  }

  @Test
  public void usedOrUnknownReceiptCodeShowsTheError() {
    signUp("Ada", "Lovelace");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
    MainActivity main = openTab(R.id.action_scan);
    ScanReceiptFragment scanner = openReceiptScanner(main);

    Barcode unknown = barcode("400000000099");
    scanner.trackerFactory.create(unknown).onNewItem(0, unknown);
    // Passing null as the earlier dialog means any showing alert is taken as the error.
    AlertDialog error = waitForDialog(null);
    assertTrue(message(error).length() > 0);
    // Pressing presses the positive button and then idles the main looper, so the error is closed
    // before the next scan.
    press(error, YES);

    Barcode receipt = barcode("400000000022");
    scanner.trackerFactory.create(receipt).onNewItem(0, receipt);
    assertTrue(waitFor(() -> pointsSheet(scanner) != null && pointsSheet(scanner).getView() != null));
    pointsSheet(scanner).dismiss();
    // The same code goes in again under a new tracker id. Since the backend has already taken it,
    // an error dialog is expected this time rather than the points sheet.
    scanner.trackerFactory.create(receipt).onNewItem(1, receipt);
    // Passing the first error means the wait ignores it if it is still the latest dialog.
    AlertDialog used = waitForDialog(error);
    assertTrue(message(used).length() > 0);
  }

  @Test
  public void refusedCameraShowsThePermissionDialogThatOpensSettings() {
    signUp("Ada", "Lovelace");
    MainActivity main = openTab(R.id.action_scan);
    ScanReceiptFragment scanner = openReceiptScanner(main);
    // Without CAMERA granted, opening the scanner asks for it, and Robolectric records that
    // request so the test can answer it.
    ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
    assertEquals(CAMERA, request.requestedPermissions[0]);
    // Answering with a denial is what must bring up the scanner's own permission dialog.
    main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});

    AlertDialog permission = waitForDialog(null);
    assertSame(scanner.permissionDialog, permission);
    assertEquals(string(R.string.camera_permission_required_title), title(permission));
    // Yes must start the system settings page for this app's details, as the action and package
    // URI checked below show.
    press(permission, YES);
    Intent settings = nextStarted(main);
    assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
    assertEquals("package:" + main.getPackageName(), settings.getData().toString());
  }

  @Test
  public void scannerRestoredWhileTheCameraQuestionIsUpTakesItsCancelledAnswerAsNoRefusal() {
    signUp("Ada", "Lovelace");
    // This first screen with the scanner open supplies the saved state that a second activity is
    // then restored from.
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
    screen.get().binding4.bottomNavigation.setSelectedItemId(R.id.action_scan);
    openReceiptScanner(screen.get());
    Bundle state = new Bundle();
    screen.saveInstanceState(state);

    ActivityController<MainActivity> restored = Robolectric.buildActivity(MainActivity.class);
    ScanReceiptFragment[] scanner = new ScanReceiptFragment[1];
    // The callback is registered before setup so it sees the restored ScanReceiptFragment at the
    // moment it is created. Passing true also covers child fragment managers, where the scanner
    // lives.
    restored.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
        new FragmentManager.FragmentLifecycleCallbacks() {
          @Override
          public void onFragmentCreated(FragmentManager manager, Fragment fragment, Bundle saved) {
            if (fragment instanceof ScanReceiptFragment) {
              // it asks again while the first question is up: the system cancels the new one
              scanner[0] = (ScanReceiptFragment) fragment;
              MainActivity main = restored.get();
              // Empty permission and result arrays are what Android delivers for a cancelled
              // request; the scanner must not take them as a refusal.
              main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                  new String[0], new int[0]);
            }
          }
        }, true);
    restored.setup(state);
    assertNotNull(scanner[0]);
    // The test passes when no dialog was made at all, or when the one made is not showing.
    assertTrue(scanner[0].permissionDialog == null || !scanner[0].permissionDialog.isShowing());
  }

  @Test
  public void loyaltyCardIsAQrCodeOfTheUserId() throws Exception {
    signUp("Ada", "Lovelace");
    MainActivity main = openTab(R.id.action_scan);
    ScanFragment scan = waitForScreen(main, ScanFragment.class);
    assertTrue(waitFor(() -> scan.scanBinding.tabLayout.getVisibility() == View.VISIBLE));
    scan.scanBinding.tabLayout.getTabAt(1).select();
    assertTrue(waitFor(() -> tab(scan) instanceof LoyaltyCardFragment
        && ((LoyaltyCardFragment) tab(scan)).codeImage.getDrawable() instanceof BitmapDrawable));
    Bitmap code = ((BitmapDrawable) ((LoyaltyCardFragment) tab(scan)).codeImage.getDrawable()).getBitmap();
    // getPixels fills one ARGB int per pixel in row order, which is the layout that
    // RGBLuminanceSource expects.
    int[] pixels = new int[code.getWidth() * code.getHeight()];
    code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
    // HybridBinarizer turns luminance into black and white before the QR reader decodes. decode
    // throws when the image holds no readable code, which fails the test.
    String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    assertEquals(scan.scanViewModel.repository.getCurrentUserId(), read);
    assertTrue(read.startsWith("u"));
  }

  @Test
  public void troubleScanningTakesACodeByHandOrOpensTheHelpPage() {
    String uid = signUp("Ada", "Lovelace");
    servers.backend.setPoints(uid, 100);
    MainActivity main = openTab(R.id.action_scan);
    ScanReceiptFragment scanner = openReceiptScanner(main);
    // The trouble-scanning link leads from the scanner to a TroubleShootFragment on the main
    // screen.
    scanner.getView().findViewById(R.id.trouble_scanning).performClick();
    TroubleShootFragment trouble = waitForScreen(main, TroubleShootFragment.class);

    // Submit stays off while the code field is empty and turns on once text is set in it.
    assertTrue(!trouble.submitButton.isEnabled());
    ((TextInputLayout) trouble.getView().findViewById(R.id.code)).getEditText().setText("400000000039");
    assertTrue(trouble.submitButton.isEnabled());
    trouble.submitButton.performClick();
    // This sheet is looked up in TroubleShootFragment's child manager, not in the scanner's.
    assertTrue(waitFor(() -> pointsSheet(trouble) != null && pointsSheet(trouble).getView() != null));
    View sheet = pointsSheet(trouble).getView();
    assertEquals(string(R.string.receipt_enter_success), text(sheet, R.id.success_msg));
    // 100 before, plus what this code earns, gives a new balance of 125.
    assertEquals(AppUtils.formatPoints(125, false), text(sheet, R.id.new_balance_points));
    pointsSheet(trouble).dismiss();

    trouble.getView().findViewById(R.id.still_trouble).performClick();
    WebPageFragment help = waitForScreen(main, WebPageFragment.class);
    assertEquals(8, help.pageType);
    // Popping the back stack at once returns to the trouble screen, whose back control must then
    // lead to the scan tab.
    main.getSupportFragmentManager().popBackStackImmediate();
    TroubleShootFragment back = waitForScreen(main, TroubleShootFragment.class);
    back.getView().findViewById(R.id.back).performClick();
    assertTrue(waitFor(() -> shown(main) instanceof ScanFragment));
  }
}
