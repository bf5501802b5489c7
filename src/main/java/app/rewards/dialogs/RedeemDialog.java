/*
 * Shows a bottom sheet for redeeming one offer: onCreateView binds the views, fills in the product
 * title, image and bulleted terms, then calls showRedeemCode. showRedeemCode draws the code as a
 * CODE_128 barcode, takes the time left as expiry minus server time, holds a bright-screen wake
 * lock and starts a countdown in the parent fragment's view model. Each countdown value either
 * updates an mm:ss label or, when negative, reports the offer as expired through parentListener.
 * Closing by button or by cancel stops the timer, releases the lock and asks the parent to reload
 * the wallet. The parent fragment and parentListener are both cast to RewardsFragment.
 */
package app.rewards.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cardeeo.chickensaladchick.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.FacebookSdk;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.obvefen.chickensaladchick.model.api.response.OfferDetailsResponse;
import com.obvefen.chickensaladchick.utils.GlideModule;

import app.common.ui.BaseBottomSheetDialog;
import app.shared.contracts.StateMarker;
import app.ui.helper.AppRequestManager;
import app.ui.rewards.RewardsFragment;
import app.viewmodel.RewardsViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class RedeemDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    /**
     * Set only by the two-argument constructor, so it stays null after the no-argument one.
     */
    public RequestOptions glideOptions;
    /**
     * A countdown value below this means the offer has expired.
     */
    public static final int ZERO = 0;
    public Button closeButton;
    public TextView expireTimeView, barcodeTextView;
    public ImageView barcodeImageView;
    public OfferDetailsResponse.Data offer;
    public StateMarker parentListener;
    /**
     * Created in showRedeemCode, so it is null until a code has been shown; onClick and
     * onDestroyView check for that.
     */
    public PowerManager.WakeLock wakeLock;

    /**
     * Leaves offer, parentListener and glideOptions null, which sends onCreateView down its
     * no-offer path.
     */
    public RedeemDialog() {
    }

    public RedeemDialog(StateMarker listener, OfferDetailsResponse.Data offer) {
        this.offer = offer;
        this.parentListener = listener;
        glideOptions = GlideModule.getDefaultOptions();
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.redeem_dialog;
    }

    @SuppressLint("InvalidWakeLockTag")
    public void showRedeemCode(String offerExpireDate, String serverTime, String barcode) {

        Bitmap barcodeBitmap = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // A WriterException leaves barcodeBitmap null, so the image view is cleared while the
            // raw code text is still shown.
            BitMatrix bitMatrix = writer.encode(barcode, BarcodeFormat.CODE_128, 300, 200, null);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // Row-major pixel buffer: module (x, y) sits at y * width + x, so with width 300 the
            // module (5, 2) lands at index 605; set modules are opaque black, the rest opaque
            // white.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; ++y) {
                int offset = y * width;
                for (int x = 0; x < width; ++x) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            barcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            barcodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        barcodeImageView.setImageBitmap(barcodeBitmap);
        barcodeTextView.setText(barcode);

        // Stays 0 if either timestamp fails to parse, so the timer then starts from zero.
        long expireTime = 0;
        try {
            TimeZone tz = TimeZone.getTimeZone("UTC");
            // Both strings are read as UTC with a millisecond field and a literal Z, so they must
            // match this pattern exactly.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            sdf.setTimeZone(tz);
            Date expire = sdf.parse(offerExpireDate);
            Date today = sdf.parse(serverTime);
            expire.toString();
            today.toString();
            // Milliseconds left, measured from the server's time so the device clock plays no
            // part; an expiry 90000 ms after server time gives 90000.
            expireTime = expire.getTime() - today.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        // Keeps the screen on and bright while the code is shown; ON_AFTER_RELEASE resets the user
        // activity timer on release so the screen does not dim at once.
        wakeLock = pm.newWakeLock((PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE), "MyTag");
        wakeLock.acquire();

        // The timer lives in the view model the parent fragment hands out; onCancel and onClick
        // fetch it the same way to cancel countdownTimer.
        RewardsViewModel viewModel = ((RewardsFragment) getParentFragment()).createViewModel();
        viewModel.createTimer(expireTime);

        // Tied to the view lifecycle, so updates stop once this dialog's view is destroyed.
        viewModel.offerCountdown.observe(getViewLifecycleOwner(), seconds -> {
            if (seconds < ZERO) {
                parentListener.onOfferExpired(offer.getOfferDetails().getId());
            } else {
                updateCountdownUI(seconds);
            }
        });
    }


    /**
     * The value is divided by 1000, so it is a millisecond count: 125000 gives minutes 2 and
     * seconds 5, shown as "02:05", with leftover milliseconds truncated.
     */
    private void updateCountdownUI(long seconds) {
        Long minutes;
        minutes = (seconds / 1000) / 60;
        seconds = (seconds / 1000) % 60;
        String final_minutes = String.format(Locale.getDefault(), "%02d", minutes);
        String final_seconds = String.format(Locale.getDefault(), "%02d", seconds);
        expireTimeView.setText(final_minutes + ":" + final_seconds);
    }


    /**
     * Cancelling runs the same teardown as the close button except closeDialog, and then reloads
     * the wallet through the listener.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        RewardsViewModel viewModel = ((RewardsFragment) getParentFragment()).createViewModel();
        if (viewModel.countdownTimer != null) {
            viewModel.countdownTimer.cancel();
        }
        wakeLock.release();
        ((RewardsFragment) this.parentListener).reloadWallet();
    }

    /**
     * A dialog torn down without cancel or close, such as on a configuration change, still
     * releases its lock.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isHeld check skips a lock already released by close or cancel, since releasing a
        // lock that is no longer held throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_close) {
            RewardsViewModel viewModel = ((RewardsFragment) getParentFragment()).createViewModel();
            if (viewModel.countdownTimer != null) {
                viewModel.countdownTimer.cancel();
            }
            // Null when the no-offer path clicks close before showRedeemCode ever ran.
            if (wakeLock != null) {
                wakeLock.release();
            }
            closeDialog();
            ((RewardsFragment) this.parentListener).reloadWallet();


        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        barcodeImageView = (ImageView) rootView.findViewById(R.id.iv_barcode);
        ImageView productView = (ImageView) rootView.findViewById(R.id.iv_product);
        TextView productNameView = (TextView) rootView.findViewById(R.id.tv_product);
        barcodeTextView = (TextView) rootView.findViewById(R.id.tv_barcode);
        expireTimeView = (TextView) rootView.findViewById(R.id.tv_expire_time);
        closeButton = (Button) rootView.findViewById(R.id.bt_close);
        closeButton.setOnClickListener(this);

        LinearLayout termsLayout = rootView.findViewById(R.id.ll_terms);

        if (offer != null && offer.getOfferDetails() != null) {
            productNameView.setText(offer.getOfferDetails().getTitle());
            AppRequestManager requests = (AppRequestManager) Glide.with(this);
            requests.addRequestOptions(glideOptions);
            requests.loadFromString(offer.getOfferDetails().getImageUrl())
                    .placeholder(R.drawable.reward_placeholder).into(productView);

            // Splitting on periods turns "Valid once. Not transferable." into two bullets, "•
            // Valid once." and "• Not transferable."; split drops trailing empty strings, so a
            // final period adds no empty bullet.
            String terms = offer.getOfferDetails().getTerms().trim();
            String[] sentences = terms.split("\\.");

            // One bulleted line per sentence of the terms
            for (String s : sentences) {

                terms = "• " + s.trim() + ".";
                final TextView text = new TextView(rootView.getContext());
                putStylesToTextView(text);
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins here are raw pixels, not dp.
                layoutParams.setMargins(0, 7, 0, 0);
                text.setLayoutParams(layoutParams);
                text.setTextColor(getResources().getColor(R.color.colorHint));
                // Each bullet goes through Html.fromHtml, so markup inside the terms is rendered
                // rather than shown as text.
                text.setText(Html.fromHtml(terms));
                termsLayout.addView(text);
            }
            // Must run after the views above are bound, because it writes to the barcode image,
            // barcode text and expiry label.
            showRedeemCode(offer.getExpires(), offer.getServerDateTime(), offer.getCode());


        } else {
            // With no offer details, the close path runs at once, so no barcode or wake lock is
            // set up.
            // A dialog the system recreated has no listener; the parent fragment is that listener.
            parentListener = (StateMarker) getParentFragment();
            // Fires onClick with the close button's id, which cancels any timer, closes the dialog
            // and reloads the wallet.
            closeButton.performClick();
        }
        return rootView;
    }

    @SuppressWarnings("deprecation")
    private void putStylesToTextView(TextView text) {
        // Below API 23 setTextAppearance needs a Context, taken here from the SDK's application
        // context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            text.setTextAppearance(FacebookSdk
                    .getApplicationContext(), R.style.TextAppearance_App_Body2_Normal);
        } else {
            text.setTextAppearance(R.style.TextAppearance_App_Body2_Normal);
        }
    }

}
