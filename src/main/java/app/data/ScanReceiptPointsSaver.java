package app.data;

import com.obvefen.chickensaladchick.model.api.response.ScanReceiptResponse;

import app.mobile.core.data.UserRepository;

import io.reactivex.functions.Consumer;

/**
 * Keeps the stored point balance in step with the points a scanned receipt leaves the user with.
 */
public final class ScanReceiptPointsSaver implements Consumer<ScanReceiptResponse> {
    public final UserRepository repository;

    public ScanReceiptPointsSaver(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void accept(ScanReceiptResponse response) {
        if (response.getData() != null) {
            repository.setPoints(response.getData().getCurrentPoints());
        }
    }
}
