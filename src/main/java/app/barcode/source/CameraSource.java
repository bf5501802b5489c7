package app.barcode.source;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Camera source of the barcode screens: opens the device camera with the requested facing, preview
 * size, frame rate, focus and flash modes, and feeds each preview frame to the detector on a
 * processing thread. The preview opens it with createCamera and starts the frameProcessor thread.
 */
public class CameraSource {

    public Context context;
    /**
     * Guards camera and processingThread during stop and release.
     */
    public final Object cameraLock = new Object();
    public Camera camera;
    /**
     * createCamera opens the first camera found with this facing.
     */
    public int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Rotation of the frames, one of Frame.ROTATION_0..ROTATION_270, set when the camera opens.
     */
    public int rotation;
    public Size previewSize;
    /**
     * createCamera uses the supported range closest to this rate.
     */
    public float requestedFps = 30.0f;
    /**
     * The closest supported preview size is used and stored in previewSize.
     */
    public int requestedPreviewWidth = 1024;
    public int requestedPreviewHeight = 768;
    /**
     * Null keeps the camera default. After createCamera, this holds the mode actually in effect.
     */
    public String focusMode;
    public String flashMode;
    public Thread processingThread;
    public FrameProcessingRunnable frameProcessor;
    /**
     * The preview buffers given to the camera, with the byte buffer each one wraps.
     */
    public Map<byte[], ByteBuffer> bytesToByteBuffer = new IdentityHashMap<>();

    /**
     * Stops the camera and the frame processing; the source can be started again.
     */
    public void stop() {
        synchronized (cameraLock) {
            // frameProcessor must be set before stop. Clearing active wakes the loop so it returns
            // and the join can end.
            frameProcessor.setActive(false);
            if (processingThread != null) {
                try {
                    // Waits while holding cameraLock, so the processing loop must never take that
                    // lock.
                    processingThread.join();
                } catch (InterruptedException e) {
                    Log.d("OpenCameraSource", "Frame processing thread interrupted on release.");
                }
                processingThread = null;
            }
            // Frames arriving in the old buffers are then skipped by setNextFrame.
            bytesToByteBuffer.clear();
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallbackWithBuffer(null);
                try {
                    camera.setPreviewDisplay(null);
                } catch (IOException e) {
                    Log.e("OpenCameraSource", "Failed to clear camera preview: " + e);
                }
                camera.release();
                camera = null;
            }
        }
    }

    /**
     * Stops the source and releases the detector; the source cannot be used afterwards.
     */
    public void release() {
        synchronized (cameraLock) {
            stop();
            // The detector is released only after stop has ended the processing thread.
            frameProcessor.release();
        }
    }

    /**
     * Opens the camera with the requested settings and gives it the preview buffers.
     */
    public Camera createCamera() {
        // -1 means no camera with the requested facing was found.
        int cameraId = -1;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                cameraId = i;
                break;
            }
        }
        if (cameraId == -1) {
            throw new RuntimeException("Could not find requested camera.");
        }
        Camera camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();

        // The supported preview size closest to the requested one
        Camera.Size bestSize = null;
        int minDiff = Integer.MAX_VALUE;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            // The distance is the sum of the width and height gaps. For example, 1280x720 against
            // 1024x768 gives 256 + 48 = 304.
            int diff = Math.abs(size.width - requestedPreviewWidth) + Math.abs(size.height - requestedPreviewHeight);
            // Strictly less, so the first of equally close sizes wins.
            if (diff < minDiff) {
                bestSize = size;
                minDiff = diff;
            }
        }
        if (bestSize == null) {
            throw new RuntimeException("Could not find suitable preview size.");
        }
        previewSize = new Size(bestSize.width, bestSize.height);
        parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());

        // The supported frame rate range closest to the requested rate (ranges are fps * 1000)
        int desiredFps = (int) (requestedFps * 1000.0f);
        int[] bestRange = null;
        minDiff = Integer.MAX_VALUE;
        for (int[] range : parameters.getSupportedPreviewFpsRange()) {
            // At 30 fps desiredFps is 30000. The range [15000, 30000] scores 15000 and [30000,
            // 30000] scores 0.
            int diff = Math.abs(desiredFps - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(desiredFps - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            if (diff < minDiff) {
                bestRange = range;
                minDiff = diff;
            }
        }
        // When no range is listed, the camera's default rate stays.
        if (bestRange != null) {
            parameters.setPreviewFpsRange(bestRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    bestRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        }
        // NV21 must match the buffer size and the format given to each Frame.
        parameters.setPreviewFormat(ImageFormat.NV21);
        // Sets rotation, which run reads when it builds frames.
        setRotation(camera, parameters, cameraInfo);

        if (focusMode != null) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(focusMode)) {
                parameters.setFocusMode(focusMode);
            } else {
                Log.i("OpenCameraSource", "Camera focus mode: " + focusMode + " is not supported on this device.");
            }
        }
        // Read back so the field holds the mode in effect, even when the request was null or
        // unsupported.
        focusMode = parameters.getFocusMode();

        if (flashMode != null) {
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(flashMode)) {
                parameters.setFlashMode(flashMode);
            } else {
                Log.i("OpenCameraSource", "Camera flash mode: " + flashMode + " is not supported on this device.");
            }
        }
        flashMode = parameters.getFlashMode();

        // None of the settings above take effect until this call.
        camera.setParameters(parameters);

        // Four buffers: one being filled by the camera, one being detected, and two spare
        camera.setPreviewCallbackWithBuffer(new PreviewCallback());
        for (int i = 0; i < 4; i++) {
            camera.addCallbackBuffer(createPreviewBuffer(previewSize));
        }
        return camera;
    }

    /**
     * Turns the camera image to the screen's orientation and keeps the matching frame rotation.
     */
    public final void setRotation(Camera camera, Camera.Parameters parameters, Camera.CameraInfo cameraInfo) {
        // context must be set before the camera opens.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        int angle;
        int displayAngle;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example: orientation 270 with the display at 0 gives angle 270 and displayAngle 90.
            angle = (cameraInfo.orientation + degrees) % 360;
            // Compensates for the mirror of the front camera
            displayAngle = (360 - angle) % 360;
        } else {
            // Adding 360 keeps the value non-negative. For example, orientation 90 with the
            // display at 270 gives (90 - 270 + 360) % 360 = 180.
            angle = (cameraInfo.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }
        // Degrees become 0 to 3; for example, 180 gives 2.
        rotation = angle / 90;
        camera.setDisplayOrientation(displayAngle);
        parameters.setRotation(angle);
    }

    /**
     * Makes one preview buffer of the NV21 size of the preview, wrapped for the detector frames.
     */
    public final byte[] createPreviewBuffer(Size previewSize) {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        // A long keeps the product from overflowing int.
        long sizeInBits = (long) previewSize.getHeight() * previewSize.getWidth() * bitsPerPixel;
        // NV21 uses 12 bits per pixel. At 1024x768 that is 9437184 bits, or 1179648 bytes, plus
        // one.
        int bufferSize = (int) Math.ceil(sizeInBits / 8.0d) + 1;
        byte[] byteArray = new byte[bufferSize];
        ByteBuffer buffer = ByteBuffer.wrap(byteArray);
        // The frame processor gives buffer.array() back to the camera, so it must be this same
        // array.
        if (!buffer.hasArray() || (buffer.array() != byteArray)) {
            throw new IllegalStateException("Failed to create valid buffer for camera source.");
        }
        // The map matches keys by identity, since the camera hands back the very arrays that were
        // added.
        bytesToByteBuffer.put(byteArray, buffer);
        return byteArray;
    }

    /**
     * Hands each filled preview buffer to the frame processor.
     */
    public class PreviewCallback implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            frameProcessor.setNextFrame(data, camera);
        }
    }

    /**
     * Runs the detector on the latest preview frame, one frame at a time, while active; frames
     * that arrive while the detector is busy are skipped.
     */
    public class FrameProcessingRunnable implements Runnable {
        public Detector<?> detector;
        public long startTimeMillis = android.os.SystemClock.elapsedRealtime();
        public final Object lock = new Object();
        public boolean active = true;
        /**
         * Elapsed time since startTimeMillis, used as the frame timestamp.
         */
        public long pendingTimeMillis;
        public int pendingFrameId = 0;
        public ByteBuffer pendingFrameData;

        public FrameProcessingRunnable(Detector<?> detector) {
            this.detector = detector;
        }

        /**
         * Releases the detector; called once processing has stopped.
         */
        public void release() {
            detector.release();
            detector = null;
        }

        public void setActive(boolean active) {
            synchronized (lock) {
                this.active = active;
                // Wakes run so it sees the change.
                lock.notifyAll();
            }
        }

        /**
         * Keeps the newest frame, returning the previous unprocessed buffer to the camera.
         */
        public void setNextFrame(byte[] data, Camera camera) {
            synchronized (lock) {
                if (pendingFrameData != null) {
                    // The unprocessed frame is dropped and its buffer goes straight back to the
                    // camera.
                    camera.addCallbackBuffer(pendingFrameData.array());
                    pendingFrameData = null;
                }
                // Buffers the map no longer holds are not handed back to the camera.
                if (!bytesToByteBuffer.containsKey(data)) {
                    Log.d("OpenCameraSource", "Skipping frame. Could not find ByteBuffer associated with the image data from the camera.");
                    return;
                }
                pendingTimeMillis = android.os.SystemClock.elapsedRealtime() - startTimeMillis;
                // The id counts every frame received, so dropped frames leave gaps in the ids the
                // detector sees.
                pendingFrameId++;
                pendingFrameData = bytesToByteBuffer.get(data);
                lock.notifyAll();
            }
        }

        @Override
        public void run() {
            Frame outputFrame;
            ByteBuffer data;
            while (true) {
                synchronized (lock) {
                    // Loops so that a spurious wakeup waits again.
                    while (active && (pendingFrameData == null)) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            Log.d("OpenCameraSource", "Frame processing loop terminated.", e);
                            return;
                        }
                    }
                    // Deactivation ends the loop, even with a frame pending.
                    if (!active) {
                        return;
                    }
                    outputFrame = new Frame.Builder()
                            .setImageData(pendingFrameData, previewSize.getWidth(), previewSize.getHeight(), ImageFormat.NV21)
                            .setId(pendingFrameId)
                            .setTimestampMillis(pendingTimeMillis)
                            .setRotation(rotation)
                            .build();
                    data = pendingFrameData;
                    // Cleared so setNextFrame cannot return this buffer while the detector uses
                    // it.
                    pendingFrameData = null;
                }
                // Detection runs outside the lock, so the camera can queue the next frame meanwhile.
                try {
                    // A detector failure is logged, and the loop goes on with the next frame.
                    detector.receiveFrame(outputFrame);
                } catch (Throwable t) {
                    Log.e("OpenCameraSource", "Exception thrown from receiver.", t);
                } finally {
                    // Not under cameraLock: stop() holds it while it waits for this thread to end.
                    Camera current = camera;
                    // After stop, camera is null and the buffer is not returned.
                    if (current != null) {
                        current.addCallbackBuffer(data.array());
                    }
                }
            }
        }
    }
}
