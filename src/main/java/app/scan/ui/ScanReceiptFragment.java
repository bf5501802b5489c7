package app.scan.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import com.obvefen.chickensaladchick.model.api.response.ScanReceiptResponse;
import com.obvefen.chickensaladchick.model.others.ResponseModel;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import e.e.e.q.a.g_2;

import app.mobile.core.AppViewModelFactory;
import app.common.ui.BaseViewModel;
import app.network.ResponseObserver;
import app.ui.helper.scanner.CameraFragment;

/**
 * Camera screen for receipts; shows the points dialog on success, and builds a permission dialog
 * pointing to app settings.
 */
public class ScanReceiptFragment extends CameraFragment {
    public static final String TAG = ScanReceiptFragment.class.getSimpleName();
    public AppFrameLayout progressView;
    public AlertDialog permissionDialog;
    public ScanReceiptDialog scanDialog;
    public ResponseObserver<ScanReceiptResponse> receiptCallback = new ResponseObserver(ScanReceiptResponse.class) {
        // Any open points dialog is closed before the error is shown; type -98 passes true to
        // showError.
        @Override
        public void onError(APIResponse aPIResponse) {
            ScanReceiptResponse scanReceiptResponse = (ScanReceiptResponse) aPIResponse;
            ScanReceiptFragment.this.progressView.hide();
            BottomSheetDialogFragment dialog = ScanReceiptFragment.this.scanDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ResponseModel l = g_2.l(scanReceiptResponse);
            ScanReceiptFragment.this.showError(l.getTitle(), l.getMessage(), l.getActions(), l.getType() == -98);
        }

        @Override
        public void onSuccess(APIResponse aPIResponse) {
            ScanReceiptResponse scanReceiptResponse = (ScanReceiptResponse) aPIResponse;
            ScanReceiptFragment.this.progressView.hide();
            if (scanReceiptResponse.getData() != null) {
                ScanReceiptDialog scanReceiptDialog = ScanReceiptFragment.this.scanDialog;
                // A new dialog is shown only when none is attached; otherwise the attached one is
                // updated in place, avoiding stacked sheets.
                if (scanReceiptDialog == null || !scanReceiptDialog.isAdded()) {
                    ScanReceiptFragment.this.scanDialog = new ScanReceiptDialog(((ScanReceiptResponse.ResponseData) scanReceiptResponse.getData()).getPrevPoints(), ((ScanReceiptResponse.ResponseData) scanReceiptResponse.getData()).getCurrentPoints(), ScanReceiptFragment.this.getString(R.string.receipt_scan_success));
                    ScanReceiptFragment.this.scanDialog.show(ScanReceiptFragment.this.getChildFragmentManager(), "ScanReceiptDialog");
                    return;
                }
                ScanReceiptFragment.this.scanDialog.showPoints(((ScanReceiptResponse.ResponseData) scanReceiptResponse.getData()).getPrevPoints(), ((ScanReceiptResponse.ResponseData) scanReceiptResponse.getData()).getCurrentPoints(), ScanReceiptFragment.this.getString(R.string.receipt_scan_success));
            }
        }
    };
    public ScanViewModel viewModel;

    @Override
    public BaseViewModel createViewModel() {
        // Same stored-model lookup as in ScanFragment, keyed on this fragment's own store.
        AppViewModelFactory factory = this.app;
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = ScanViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ScanViewModel> modelClass = ScanViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the stored view model, or create one and store it under the default key
        ViewModel model = viewModelStore.a.get(key);
        if (modelClass.isInstance(model)) {
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(model);
            }
        } else {
            model = (Object) factory instanceof ViewModelProvider.KeyedFactory ? ((ViewModelProvider.KeyedFactory) (Object) factory).create(key, ScanViewModel.class) : factory.create(ScanViewModel.class);
            ViewModel previous = viewModelStore.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        return this.viewModel = (ScanViewModel) model;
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
        // Built once per view and kept for later display; buttons are added only for non-null
        // labels.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        AlertController.AlertParams params = builder.a_4;
        params.d = title;
        params.f = message;
        if (positiveText != null) {
            builder.c(positiveText, openSettingsListener);
        }
        if (negativeText != null) {
            builder.b(negativeText, dismissDialogListener);
        }
        AlertDialog dialog = builder.a();
        dialog.setCancelable(true);
        // Back can cancel it, but a tap outside does not.
        dialog.setCanceledOnTouchOutside(false);
        this.permissionDialog = dialog;
    }

    @Override
    public void onVisibilityChanged(boolean z) {
        // Visibility changes are ignored while the main navigator is popping; with no activity or
        // navigator they pass through.
        if (getActivity() == null || ((MainActivity) getActivity()).navigator == null || !((MainActivity) getActivity()).navigator.popping) {
            super.onVisibilityChanged(z);
        }
    }
}
