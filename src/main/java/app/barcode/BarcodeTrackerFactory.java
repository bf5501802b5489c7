package app.barcode;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Gives the detector's MultiProcessor one tracker per barcode; each new barcode goes to the
 * callbacks.
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    public final CameraCallbacks callbacks;

    public BarcodeTrackerFactory(CameraCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        // One new tracker per barcode, all of them sharing the same callbacks.
        return new BarcodeTracker(callbacks);
    }

    /**
     * Reports a barcode once, when it first appears in front of the camera.
     */
    public static class BarcodeTracker extends Tracker<Barcode> {
        public final CameraCallbacks callbacks;

        public BarcodeTracker(CameraCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onNewItem(int id, Barcode item) {
            // Only the first appearance is reported; later updates of the same barcode are not.
            callbacks.onBarcodeDetected(item);
        }
    }
}
