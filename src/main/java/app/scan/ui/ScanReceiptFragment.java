/*
 * Camera screen that reads receipt barcodes and turns each detected value into a points request.
 * The barcode base class does the scanning through the R.id.preview view and calls
 * onBarcodeDetected, which hands the raw value to ScanCodeRunnable on the UI thread. Replies reach
 * receiptCallback, which hides the progress overlay and either shows or updates a
 * ScanReceiptDialog, or shows an error. onViewCreated also prepares the camera-permission dialog
 * that onRequestPermissionsResult shows on refusal, with one listener for opening settings and one
 * for closing.
 */
package app.scan.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.cardeeo.chickensaladchick.R;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import com.obvefen.chickensaladchick.model.api.response.ScanReceiptResponse;
import com.obvefen.chickensaladchick.model.others.ResponseModel;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import app.mobile.core.AppViewModelFactory;
import app.common.ui.BaseViewModel;
import app.barcode.camera.BarcodeScannerFragment;
import app.network.ResponseModelMapper;
import app.network.ResponseObserver;

public class ScanReceiptFragment extends BarcodeScannerFragment {
    public static final String TAG = ScanReceiptFragment.class.getSimpleName();
    public AppFrameLayout progressView;
    public AlertDialog permissionDialog;
    public ScanReceiptDialog scanDialog;
    /**
     * Observer for the receipt LiveData; both branches first hide the progress overlay so the
     * screen is usable again.
     */
    public ResponseObserver<ScanReceiptResponse> receiptCallback = new ResponseObserver<ScanReceiptResponse>(ScanReceiptResponse.class) {
        @Override
        public void onError(ScanReceiptResponse aPIResponse) {
            ScanReceiptResponse scanReceiptResponse = (ScanReceiptResponse) aPIResponse;
            ScanReceiptFragment.this.progressView.hide();
            BottomSheetDialogFragment dialog = ScanReceiptFragment.this.scanDialog;
            // Any points sheet left from an earlier success is closed so it does not cover the
            // error.
            if (dialog != null) {
                dialog.dismiss();
            }
            ResponseModel l = ResponseModelMapper.toResponseModel(scanReceiptResponse, true);
            // The mapped model supplies title, message and actions, and the last argument is true
            // only when its type equals -98.
            ScanReceiptFragment.this.showError(l.getTitle(), l.getMessage(), l.getActions(), l.getType() == -98);
        }

        @Override
        public void onSuccess(ScanReceiptResponse aPIResponse) {
            ScanReceiptResponse scanReceiptResponse = (ScanReceiptResponse) aPIResponse;
            ScanReceiptFragment.this.progressView.hide();
            // A reply without data only hides the progress overlay and shows nothing else.
            if (scanReceiptResponse.getData() != null) {
                ScanReceiptDialog scanReceiptDialog = ScanReceiptFragment.this.scanDialog;
                // A new sheet is created when none exists or the old one is no longer attached;
                // otherwise the showing sheet gets the new points. This keeps repeated scans from
                // stacking sheets under the same tag.
                if (scanReceiptDialog == null || !scanReceiptDialog.isAdded()) {
                    ScanReceiptFragment.this.scanDialog = new ScanReceiptDialog(((ScanReceiptResponse.ResponseData) scanReceiptResponse.getData()).getPrevPoints(), ((ScanReceiptResponse.ResponseData) scanReceiptResponse.getData()).getCurrentPoints(), ScanReceiptFragment.this.getString(R.string.receipt_scan_success));
                    ScanReceiptFragment.this.scanDialog.show(ScanReceiptFragment.this.getChildFragmentManager(), "ScanReceiptDialog");
                    return;
                }
                // Updating in place reuses showPoints, which draws only while the sheet's view
                // exists.
                ScanReceiptFragment.this.scanDialog.showPoints(((ScanReceiptResponse.ResponseData) scanReceiptResponse.getData()).getPrevPoints(), ((ScanReceiptResponse.ResponseData) scanReceiptResponse.getData()).getCurrentPoints(), ScanReceiptFragment.this.getString(R.string.receipt_scan_success));
            }
        }
    };
    public ScanViewModel viewModel;

    @Override
    public BaseViewModel createViewModel() {
        AppViewModelFactory factory = this.app;
        return this.viewModel = new ViewModelProvider(this, factory).get(ScanViewModel.class);
    }

    @Override
    public Integer getBindingVariable() {
        return null;
    }

    @Override
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.fragment_scan_receipt);
    }

    @Override
    public int getPreviewId() {
        return R.id.preview;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.progressView = (AppFrameLayout) view.findViewById(R.id.progress);
        view.findViewById(R.id.trouble_scanning).setOnClickListener(new TroubleScanClickListener(this));
        FragmentActivity activity = getActivity();
        String title = getString(R.string.camera_permission_required_title);
        String message = getString(R.string.camera_permission_required_msg);
        String positiveText = getString(R.string.open_settings);
        OpenSettingsListener openSettingsListener = new OpenSettingsListener(this);
        String negativeText = getString(R.string.cancel);
        DismissDialogListener dismissDialogListener = new DismissDialogListener(this);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // Each button is added only when its label is non-null, so a missing string leaves that
        // button out instead of adding an empty one.
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, openSettingsListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, dismissDialogListener);
        }
        AlertDialog dialog = builder.create();
        // Back can cancel the dialog but a touch outside cannot, so it closes through a button or
        // back only.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        this.permissionDialog = dialog;
    }

    /**
     * A refused camera permission shows the permission dialog, which leads to the app settings,
     * once the view has built it; empty results are a cancelled question, not a refusal.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && !hasCameraPermission() && this.permissionDialog != null) {
            this.permissionDialog.show();
        }
    }

    /**
     * Detection runs off the main thread, so the code is sent for points from the UI thread.
     */
    @Override
    public void onBarcodeDetected(Barcode barcode) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ScanCodeRunnable(this, barcode.rawValue));
        }
    }

    @Override
    public void onVisibilityChanged(boolean z) {
        // Visibility changes are ignored while the main activity's navigator is popping. With no
        // activity or no navigator they always pass through to the base class.
        if (getActivity() == null || ((MainActivity) getActivity()).navigator == null || !((MainActivity) getActivity()).navigator.popping) {
            super.onVisibilityChanged(z);
        }
    }
}
