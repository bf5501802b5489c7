package app.barcode;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Told of each barcode the camera detector starts tracking; called on the detector's thread.
 */
public interface CameraCallbacks {
    /**
     * Implementations must move to the main thread before touching views.
     */
    void onBarcodeDetected(Barcode barcode);
}
