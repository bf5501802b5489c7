/*
 * Delivers a successful receipt-scan reply to the view model's receipt LiveData, where the
 * screens' observers pick it up.
 */
package app.scan.ui;

import com.obvefen.chickensaladchick.model.api.response.ScanReceiptResponse;

import io.reactivex.functions.Consumer;

public final class ScanSuccessConsumer implements Consumer {
    public final ScanViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        this.viewModel.receiptLiveData.setValue((ScanReceiptResponse) obj);
    }

    public ScanSuccessConsumer(ScanViewModel scanViewModel) {
        this.viewModel = scanViewModel;
    }
}
