/*
 * Base fragment that asks for camera permission, builds a Play services barcode detector whose
 * processor reports to a tracker factory built with this fragment as its CameraCallbacks, and
 * configures a back-facing camera source for a preview view that subclasses name through
 * getPreviewId. onCreate requests permission and sets up the detector. Once permission is granted,
 * whether already held or granted in onRequestPermissionsResult, the source is built, and onResume
 * hands it to the preview and starts it. onPause stops the preview's source and onDestroy releases
 * it. Pinches on the preview change the camera zoom when the gesture ends.
 */
package app.barcode.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.cardeeo.chickensaladchick.R;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.obvefen.chickensaladchick.utils.barcodereader.camera.CameraSourcePreview;

import app.barcode.CameraCallbacks;
import app.barcode.BarcodeTrackerFactory;
import app.barcode.source.CameraSource;
import app.common.ui.BaseFragment;
import app.common.ui.BaseViewModel;

import java.io.IOException;
import java.util.Arrays;

public abstract class BarcodeScannerFragment<T extends ViewDataBinding, V extends BaseViewModel> extends BaseFragment<T, V> implements CameraCallbacks {

    /**
     * Request code that links the request made in requestCameraPermission to the result handled in
     * onRequestPermissionsResult.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 2;

    /**
     * Built by startCameraSource but not started there; onResume passes it to the preview, and it
     * is set to null if starting fails.
     */
    public CameraSource cameraSource;
    public CameraSourcePreview preview;
    public BarcodeDetector barcodeDetector;

    /**
     * Defaults used when the fragment has no arguments; onCreate overrides them from the AutoFocus
     * and UseFlash argument keys.
     */
    public boolean autoFocus = false;
    public boolean useFlash = false;

    /**
     * View id of the CameraSourcePreview in the subclass layout, looked up in onViewCreated.
     */
    public abstract int getPreviewId();

    /**
     * Created on demand by setupDetector, with this fragment passed as its CameraCallbacks.
     */
    public BarcodeTrackerFactory trackerFactory;

    public ScaleGestureDetector scaleGestureDetector;

    /**
     * Returns a readable description of the given barcode, or null if there is none.
     */
    public static String describeBarcode(Barcode barcode) {
        if (barcode == null) {
            return null;
        }
        // Corner points are printed with Arrays.toString, which gives the text null when the array
        // is null.
        return "Barcode  {displayValue=" + barcode.displayValue
                + ", rawValue='" + barcode.rawValue + '\''
                + ", format='" + barcode.format + '\''
                + ", cornerPoints='" + Arrays.toString(barcode.cornerPoints) + '\''
                + '}';
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        if (b != null) {
            autoFocus = b.getBoolean("AutoFocus", false);
            useFlash = b.getBoolean("UseFlash", false);
        }

        scaleGestureDetector = new ScaleGestureDetector(getActivity(), new ScaleListener());
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        // If permission is already held, this builds the camera source at once, and that also
        // creates the detector; otherwise the system permission dialog opens and the source is
        // built in onRequestPermissionsResult.
        requestCameraPermission(true);
        // Still runs when the call above has already created the detector; in that case it only
        // installs a new processor.
        setupDetector();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the preview's source and clears the preview's reference so the camera is freed
        // when the fragment is destroyed.
        if (preview != null) {
            CameraSource previewSource = preview.cameraSource;
            if (previewSource != null) {
                previewSource.release();
                preview.cameraSource = null;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (preview != null) {
            CameraSource previewSource = preview.cameraSource;
            if (previewSource != null) {
                // Only stops the source so that onResume can start it again through the preview;
                // releasing it is left to onDestroy.
                previewSource.stop();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Ignores results that arrive after the fragment is detached, because both the camera
        // start and the toast need an activity.
        if (!isAdded() || getActivity() == null) {
            return;
        }

        switch (requestCode) {
            case RC_HANDLE_CAMERA_PERM:

                // Only the first entry is checked because only the camera permission is requested;
                // an empty result array counts as a denial.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // This only builds the source; starting it is left to onResume.
                    startCameraSource(autoFocus, useFlash);

                } else {

                    String resultCode = grantResults.length > 0 ? grantResults[0] + "" : "(empty)";

                    String notGrantedMessage = "Permission not granted: results len = " + grantResults.length + " Result code = " + resultCode;

                    // On denial the user sees the rationale toast, and nothing asks again until
                    // requestCameraPermission is called once more.
                    Toast.makeText(getActivity(), R.string.permission_camera_rationale, Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!hasCameraPermission() || getActivity() == null) {
            return;
        }

        // Let the user resolve a Play services problem.
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int code = api.isGooglePlayServicesAvailable(getActivity().getApplicationContext());
        // A code of 0 is ConnectionResult.SUCCESS; any other code shows the library's resolution
        // dialog, and the camera start below is still attempted.
        if (code != 0) {
            Dialog dlg = api.getErrorDialog(getActivity(), code, 9001, null);
            dlg.show();
        }

        if (cameraSource != null) {
            try {
                // The preview keeps its own reference to the source, which onPause stops and
                // onDestroy releases.
                preview.cameraSource = cameraSource;
                preview.startRequested = true;
                preview.startCameraIfReady();
            } catch (IOException e) {
                Log.e("Barcode-reader", "Unable to start camera source.", e);
                // On failure the source is released and dropped, so later resumes skip this block
                // until startCameraSource builds a new source.
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getPreviewId must name a view in this layout; otherwise findViewById returns null and
        // setting the touch listener throws.
        preview = view.findViewById(getPreviewId());
        // Pinches on the preview reach the detector, whose listener zooms the camera.
        preview.setOnTouchListener((v, event) -> scaleGestureDetector.onTouchEvent(event));
    }

    /**
     * With request set to false, a missing permission only shows the rationale toast instead of
     * asking; if permission is held, the source is built for either value.
     */
    public void requestCameraPermission(final boolean request) {
        final FragmentActivity thisActivity = getActivity();
        if (thisActivity == null) {
            return;
        }

        if (!hasCameraPermission()) {
            if (request) {
                if (getActivity() != null) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            RC_HANDLE_CAMERA_PERM);
                }
            } else {
                Toast.makeText(getActivity(), R.string.permission_camera_rationale, Toast.LENGTH_SHORT).show();
            }
        } else {
            startCameraSource(autoFocus, useFlash);
        }
    }

    /**
     * Returns true while no activity is attached, so callers that also check getActivity decide
     * what happens in that case.
     */
    public final boolean hasCameraPermission() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return true;
        } else {
            return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @SuppressLint("InlinedApi")
    public final void startCameraSource(boolean autoFocus, boolean useFlash) {

        // Creates the detector on demand because this can run from onCreate before setupDetector
        // has been called.
        if (barcodeDetector == null) {
            setupDetector();
        }

        // This check comes after setupDetector, which creates nothing without an activity, so the
        // detector is non-null past this point.
        if (getActivity() == null) {
            return;
        }

        // Check whether the detector's dependencies are available; until they are,
        // no barcodes are detected.
        if (!this.barcodeDetector.isOperational()) {
            Log.w("Barcode-reader", "Detector dependencies are not yet available.");

            // Check for low storage.
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // Registering a null receiver returns the current sticky storage-low intent if there
            // is one, so a non-null result means storage is low.
            boolean hasLowStorage = getActivity().registerReceiver(null, lowstorageFilter) != null;

            // Low storage is reported with the generic error toast, and the camera source is still
            // built afterwards.
            if (hasLowStorage) {
                Toast.makeText(getActivity(), R.string.generic_error, Toast.LENGTH_SHORT).show();
            }
        }

        // Creates the camera source. Note that this uses a higher resolution in comparison
        // to other detection examples to enable the barcodeDetector to detect small barcodes
        // at long distances.
        Context context = getActivity().getApplicationContext();
        // This local variable hides the field for the rest of the method and is the value checked
        // below.
        BarcodeDetector barcodeDetector = this.barcodeDetector;

        CameraSource source = new CameraSource();
        if (context == null) {
            throw new IllegalArgumentException("No context supplied.");
        }
        if (barcodeDetector == null) {
            throw new IllegalArgumentException("No detector supplied.");
        }
        source.context = context;
        source.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        source.requestedPreviewWidth = 1600;
        source.requestedPreviewHeight = 1024;
        source.requestedFps = 15.0f;

        // When an option is off, the source stores null for that mode instead of a
        // Camera.Parameters constant.
        source.focusMode = autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null;

        source.flashMode = useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null;

        // Created as an inner instance, so the runnable is bound to this source and receives the
        // barcode detector.
        source.frameProcessor = source.new FrameProcessingRunnable(barcodeDetector);

        // onResume passes whatever is stored here to the preview.
        cameraSource = source;

    }

    /**
     * Creates the barcode detector if needed and sets its processor.
     */
    public final void setupDetector() {

        // Without an activity nothing is created, and startCameraSource then returns at its own
        // activity check.
        if (getActivity() == null) {
            return;
        }

        if (barcodeDetector == null) {

            Context context = getActivity().getApplicationContext();

            // Built with default options from the application context, so the detector holds no
            // reference to the activity.
            barcodeDetector = new BarcodeDetector.Builder(context).build();
        }

        if (trackerFactory == null) {
            trackerFactory = new BarcodeTrackerFactory(this);
        }

        // Replace the detector's processor with one that uses the factory,
        // releasing the previous processor.
        Detector<Barcode> detector = barcodeDetector;
        BarcodeTrackerFactory factory = trackerFactory;
        detector.setProcessor(new MultiProcessor.Builder<>(factory).build());

    }

    /**
     * Listens for scale gestures on the camera.
     */
    public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        /**
         * Responds to scaling events for a given detector.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Returning false keeps the scale factor cumulative from the start of the gesture, so
            // onScaleEnd reads the whole pinch.
            return false;
        }

        /**
         * Responds to the beginning of a scaling gesture.
         *
         * @return Whether or not the detector should consider this event
         * as handled.
         */
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true lets the gesture go on, which is what makes onScaleEnd run.
            return true;
        }

        /**
         * Responds to the end of a scale gesture by zooming the camera.
         */
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            CameraSource source = cameraSource;
            float scaleFactor = detector.getScaleFactor();
            // Reads the camera under the source's cameraLock and skips the update when no camera
            // is open.
            synchronized (source.cameraLock) {
                Camera camera = source.camera;
                if (camera != null) {
                    Camera.Parameters parameters = camera.getParameters();
                    if (!parameters.isZoomSupported()) {
                        Log.w("OpenCameraSource", "Zoom is not supported on this device");
                    } else {
                        int maxZoom = parameters.getMaxZoom();
                        // Example with maxZoom 30 and zoom 5: currentZoom is 6, a spread of 1.5
                        // gives round(1.5 * 3 + 6) - 1 = 10, and a pinch of 0.5 gives round(0.5 *
                        // 6) - 1 = 2. maxZoom / 10 is integer division, so when maxZoom is below
                        // 10 a spread leaves the zoom where it was.
                        int currentZoom = parameters.getZoom() + 1;
                        int zoom = Math.round(scaleFactor > 1.0F
                                ? scaleFactor * (maxZoom / 10) + currentZoom
                                : scaleFactor * currentZoom) - 1;
                        // Keep the zoom within [0, maxZoom].
                        parameters.setZoom(zoom >= 0 ? zoom > maxZoom ? maxZoom : zoom : 0);
                        source.camera.setParameters(parameters);
                    }
                }
            }
        }
    }
}
