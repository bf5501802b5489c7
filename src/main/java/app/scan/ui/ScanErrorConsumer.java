/*
 * Turns a failed receipt-scan call into a response object on the view model's receipt LiveData, so
 * observers handle errors on the same channel as successes.
 */
package app.scan.ui;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import com.obvefen.chickensaladchick.model.api.response.ScanReceiptResponse;

import io.reactivex.functions.Consumer;

import app.network.ResponseLiveData;

public final class ScanErrorConsumer implements Consumer {
    public final ScanViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ScanViewModel scanViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        ResponseLiveData<ScanReceiptResponse> responseLiveData = scanViewModel.receiptLiveData;
        // The error response is built for the LiveData's own response class from the throwable.
        // Setting it from the main thread matches the observeOn used by ScanViewModel.
        responseLiveData.setValue(APIResponse.createInstance(responseLiveData.responseClass, th));
    }

    public ScanErrorConsumer(ScanViewModel scanViewModel) {
        this.viewModel = scanViewModel;
    }
}
