package app.scan.ui;

/**
 * Sends a code read by the camera for points, with the progress shown until receiptCallback
 * hides it.
 */
public final class ScanCodeRunnable implements Runnable {
    public final ScanReceiptFragment fragment;
    public final String code;

    public ScanCodeRunnable(ScanReceiptFragment fragment, String code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final void run() {
        ScanReceiptFragment fragment = this.fragment;
        // Observing with the view lifecycle owner means receiptCallback gets no result once the
        // fragment's view is destroyed.
        fragment.progressView.showAndDisable();
        fragment.viewModel.scanReceipt(code).observe(fragment.getViewLifecycleOwner(), fragment.receiptCallback);
    }
}
