/*
 * Sends a scanned or typed receipt code to the scan endpoint for the current user and reports the
 * reply through one LiveData. The call runs on the io scheduler, saves points through
 * ScanReceiptPointsSaver, and then switches to the main thread, where ScanSuccessConsumer or
 * ScanErrorConsumer set the LiveData. Callers observe the LiveData that scanReceipt returns.
 */
package app.scan.ui;

import com.obvefen.chickensaladchick.model.api.request.ScanReceiptRequest;
import com.obvefen.chickensaladchick.model.api.response.ScanReceiptResponse;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.common.ui.BaseViewModel;
import app.data.ScanReceiptPointsSaver;
import app.mobile.core.data.UserRepository;
import app.network.ApiClient;
import app.network.ResponseLiveData;
import app.ui.holder.DisposableHolder;

public class ScanViewModel extends BaseViewModel {
    /**
     * One LiveData carries both outcomes, since the error consumer wraps a throwable into the same
     * response type.
     */
    public ResponseLiveData<ScanReceiptResponse> receiptLiveData = new ResponseLiveData<>(ScanReceiptResponse.class);

    public ScanViewModel(UserRepository userRepository) {
        super(userRepository);
    }

    @Override
    public void onReady() {
        // onReady replaces the LiveData, so it has to run before callers start observing;
        // observers attached to the older instance get no further values.
        this.receiptLiveData = new ResponseLiveData<>(ScanReceiptResponse.class);
    }

    public MutableLiveData<ScanReceiptResponse> scanReceipt(String str) {
        DisposableHolder disposableHolder = this.disposables;
        UserRepository userRepository = this.repository;
        ScanReceiptRequest request = new ScanReceiptRequest(str);
        ApiClient apiClient = userRepository.api;
        String userId = userRepository.getCurrentUserId();
        // doOnNext sits before observeOn, so the points saver runs on the io thread ahead of the
        // main-thread consumers.
        Disposable disposable = apiClient.apiService.scanReceipt(userId, request).doOnNext(new ScanReceiptPointsSaver(userRepository)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScanSuccessConsumer(this), new ScanErrorConsumer(this));
        CompositeDisposable compositeDisposable = disposableHolder.delegate;
        // With no composite in the holder, the subscription is not tracked and is not disposed
        // with the view model.
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
        // The result arrives later through this LiveData; the return value is the same instance on
        // every call.
        return this.receiptLiveData;
    }
}
