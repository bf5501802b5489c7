/*
 * Lets the user type a receipt code when scanning fails, send it for points, or open a help web
 * page. The text watcher keeps Submit disabled until the field holds non-blank text. A submit with
 * a network connection shows the progress overlay and observes the LiveData from
 * ScanViewModel.scanReceipt with receiptCallback, which hides the overlay and then shows, updates
 * or closes a ScanReceiptDialog or shows an error. Offline taps on submit or help show the
 * no-internet message instead.
 */
package app.scan.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import com.obvefen.chickensaladchick.model.api.response.ScanReceiptResponse;
import com.obvefen.chickensaladchick.model.others.ResponseModel;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import app.common.ui.BaseFragment;
import app.common.ui.BaseViewModel;
import app.common.ui.FragmentNavigator;
import app.mobile.core.AppViewModelFactory;
import app.network.ResponseModelMapper;
import app.network.ResponseObserver;
import app.ui.helper.AppUtils;
import app.ui.web.WebPageFragment;

public class TroubleShootFragment extends BaseFragment implements View.OnClickListener {
    public TextInputLayout codeLayout;
    public AppFrameLayout progressView;
    public ScanReceiptDialog scanDialog;
    public Button submitButton;
    public ScanViewModel scanViewModel;
    public TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit, so Submit follows the field: whitespace only disables it, and
            // any visible character enables it.
            if (AppUtils.isNotBlank(editable.toString())) {
                TroubleShootFragment.this.submitButton.setEnabled(true);
            } else {
                TroubleShootFragment.this.submitButton.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        }
    };
    public ResponseObserver<ScanReceiptResponse> receiptCallback = new ResponseObserver<ScanReceiptResponse>(ScanReceiptResponse.class) {
        @Override
        public void onError(ScanReceiptResponse aPIResponse) {
            // On error any points sheet already showing is closed. The mapped model then supplies
            // the error's title, message and actions, plus a flag set only for type -98.
            ScanReceiptResponse scanReceiptResponse = (ScanReceiptResponse) aPIResponse;
            TroubleShootFragment.this.progressView.hide();
            BottomSheetDialogFragment dialog = TroubleShootFragment.this.scanDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ResponseModel l = ResponseModelMapper.toResponseModel(scanReceiptResponse, true);
            TroubleShootFragment.this.showError(l.getTitle(), l.getMessage(), l.getActions(), l.getType() == -98);
        }

        @Override
        public void onSuccess(ScanReceiptResponse aPIResponse) {
            ScanReceiptResponse scanReceiptResponse = (ScanReceiptResponse) aPIResponse;
            TroubleShootFragment.this.progressView.hide();
            // A reply without data only hides the overlay.
            if (scanReceiptResponse.getData() != null) {
                ScanReceiptDialog scanReceiptDialog = TroubleShootFragment.this.scanDialog;
                // A new sheet is shown only when none is attached; otherwise the existing one is
                // updated, so repeated submits never stack sheets. The message here is the
                // manual-entry text, not the scan one.
                if (scanReceiptDialog == null || !scanReceiptDialog.isAdded()) {
                    TroubleShootFragment.this.scanDialog = new ScanReceiptDialog(((ScanReceiptResponse.ResponseData) scanReceiptResponse.getData()).getPrevPoints(), ((ScanReceiptResponse.ResponseData) scanReceiptResponse.getData()).getCurrentPoints(), TroubleShootFragment.this.getString(R.string.receipt_enter_success));
                    TroubleShootFragment.this.scanDialog.show(TroubleShootFragment.this.getChildFragmentManager(), "ScanReceiptDialog");
                    return;
                }
                TroubleShootFragment.this.scanDialog.showPoints(((ScanReceiptResponse.ResponseData) scanReceiptResponse.getData()).getPrevPoints(), ((ScanReceiptResponse.ResponseData) scanReceiptResponse.getData()).getCurrentPoints(), TroubleShootFragment.this.getString(R.string.receipt_enter_success));
            }
        }
    };

    @Override
    public BaseViewModel createViewModel() {
        AppViewModelFactory factory = this.app;
        return this.scanViewModel = new ViewModelProvider(this, factory).get(ScanViewModel.class);
    }

    @Override
    public Integer getBindingVariable() {
        return null;
    }

    @Override
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.fragment_trouble_shoot);
    }

    @Override
    public void onClick(View view) {
        if (getActivity() == null) {
            return;
        }
        if (view.getId() == R.id.back) {
            // Back pops through the main navigator only when the host is MainActivity, and does
            // nothing elsewhere.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).navigator.popIfPossible();
            }
        } else if (view.getId() == R.id.still_trouble) {
            // The help page is opened only with a connection, slid in and placed on the back stack
            // so back returns to this form.
            if (AppUtils.isNetworkConnected(getActivity())) {
                FragmentNavigator fragmentNavigator = ((MainActivity) getActivity()).navigator;
                // The page is chosen by the argument 8 passed to WebPageFragment.newInstance.
                fragmentNavigator.content = WebPageFragment.newInstance(8);
                fragmentNavigator.slideAnimations = true;
                fragmentNavigator.setAddToBackStack(Boolean.valueOf(true));
                fragmentNavigator.replaceFragment(null);
                return;
            }
            showNoInternet(true, true);
        } else if (view.getId() == R.id.submit) {
            hideKeyboard();
            // The keyboard is hidden before the connection check, so it closes on an offline tap
            // too.
            if (AppUtils.isNetworkConnected(getActivity())) {
                this.progressView.showAndDisable();
                // The overlay blocks input until receiptCallback hides it. Observing with the
                // view's lifecycle owner stops delivery once this view is destroyed.
                this.scanViewModel.scanReceipt(this.codeLayout.getEditText().getText().toString()).observe(getViewLifecycleOwner(), this.receiptCallback);
                return;
            }
            showNoInternet(true, true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.submitButton = (Button) view.findViewById(R.id.submit);
        this.progressView = (AppFrameLayout) view.findViewById(R.id.progress);
        // Submit starts disabled because the field starts empty, and the watcher added below takes
        // over from the first edit.
        this.submitButton.setEnabled(false);
        this.codeLayout = (TextInputLayout) view.findViewById(R.id.code);
        this.codeLayout.getEditText().addTextChangedListener(this.codeWatcher);
        this.submitButton.setOnClickListener(this);
        ((TextView) view.findViewById(R.id.title)).setText(getString(R.string.receipt_code_title));
        view.findViewById(R.id.back).setOnClickListener(this);
        view.findViewById(R.id.still_trouble).setOnClickListener(this);
    }
}
