/*
 * Shows a camera preview inside a view group whose only child is a SurfaceView, and starts the
 * camera only when two conditions meet: outside code has set startRequested, and the surface
 * callback has reported that the surface exists. Both surfaceCreated and onLayout call
 * startCameraIfReady, so whichever comes last does the start. onLayout sizes the surface to fill
 * the view at the preview's aspect ratio and crops the overflow evenly on both sides. The camera,
 * its frame processor and their locks all live on the CameraSource, which this view reaches into
 * directly.
 */
package com.obvefen.chickensaladchick.utils.barcodereader.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;

import app.barcode.source.CameraSource;

import java.io.IOException;

public class CameraSourcePreview extends ViewGroup {

    /**
     * The only child; its holder's callback drives surfaceReady.
     */
    public SurfaceView surfaceView;
    public boolean surfaceReady;

    /**
     * Must be set before startRequested becomes true, because the start path uses it without a
     * null check.
     */
    public CameraSource cameraSource;
    public boolean startRequested;
    public Context context;

    public CameraSourcePreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.startRequested = false;
        this.surfaceReady = false;

        this.surfaceView = new SurfaceView(context);
        this.surfaceView.getHolder().addCallback(new PreviewSurfaceCallback());
        addView(this.surfaceView);
    }

    // Opens the camera on the preview surface and starts frame processing, once both are ready.
    public final void startCameraIfReady() throws IOException, SecurityException {
        // Nothing happens until both flags are true. If an exception is thrown below,
        // startRequested stays true, so the next layout pass or surface creation tries again.
        if (startRequested && surfaceReady) {
            CameraSource source = cameraSource;
            SurfaceHolder holder = surfaceView.getHolder();
            // The camera lock is taken first and the processor lock inside it. The null check
            // makes a repeated call keep the open camera rather than open another.
            synchronized (source.cameraLock) {
                if (source.camera == null) {
                    source.camera = source.createCamera();
                    source.camera.setPreviewDisplay(holder);
                    source.camera.startPreview();
                    source.processingThread = new Thread(source.frameProcessor);
                    CameraSource.FrameProcessingRunnable frameProcessor = source.frameProcessor;
                    // active is set and waiters are woken before the thread starts, so the
                    // runnable finds active already true when its thread begins.
                    synchronized (frameProcessor.lock) {
                        frameProcessor.active = true;
                        frameProcessor.lock.notifyAll();
                    }
                    source.processingThread.start();
                }
            }
            // Cleared even when the camera was already open, so one request leads to at most one
            // start.
            startRequested = false;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Fallback portrait size of 240 by 320, used until a preview size is known.
        int layoutWidth = 240;
        int layoutHeight = 320;
        if (cameraSource != null) {
            Size size = cameraSource.previewSize;
            if (size != null) {
                // Width and height are taken crosswise, so a 1280 by 720 preview gives a 720 by
                // 1280 base for portrait.
                layoutWidth = size.getHeight();
                layoutHeight = size.getWidth();
            }
        }

        final Configuration configuration = context.getResources().getConfiguration();
        // True for every orientation except portrait; it swaps the base back, so the camera size
        // is used as reported.
        final boolean shouldRotate = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                || configuration.orientation != Configuration.ORIENTATION_PORTRAIT;

        if (shouldRotate) {
            int temp = layoutWidth;
            layoutWidth = layoutHeight;
            layoutHeight = temp;
        }

        int previewWidth = right - left;
        int previewHeight = bottom - top;

        // The larger of the two ratios scales both sides, so the surface covers the whole view.
        // Example: a 720 by 1280 base in a 1080 by 1800 view gives dw 1.5 and dh 1.40625, so the
        // height becomes 1920 and offsetY becomes 60.
        float dw = ((float) previewWidth) / ((float) layoutWidth);
        float dh = ((float) previewHeight) / ((float) layoutHeight);

        int offsetX = 0;
        int offsetY = 0;

        if (dw > dh) {
            int scaledHeight = (int) (((float) layoutHeight) * dw);
            offsetY = (scaledHeight - previewHeight) / 2;
            previewHeight = scaledHeight;
        } else {
            int scaledWidth = (int) (((float) layoutWidth) * dh);
            offsetX = (scaledWidth - previewWidth) / 2;
            previewWidth = scaledWidth;
        }

        for (int i = 0; i < getChildCount(); i++) {
            // Negative offsets centre the oversized child. With the numbers above it spans 0, -60
            // to 1080, 1860, cropping 60 pixels at the top and at the bottom.
            getChildAt(i).layout(offsetX * -1, offsetY * -1, previewWidth - offsetX, previewHeight - offsetY);
        }

        try {
            // Layout may be the last condition to arrive, so a start is tried here as well;
            // failures are logged instead of escaping from layout.
            startCameraIfReady();
        } catch (Exception e) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }
    }

    // =============================================================================================
    // PreviewSurfaceCallback
    // =============================================================================================

    public class PreviewSurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Set before the start attempt, which checks it.
            surfaceReady = true;

            try {
                startCameraIfReady();
            } catch (SecurityException se) {
                Log.e("CameraSourcePreview", "Do not have permission to start the camera", se);
            } catch (IOException e) {
                Log.e("CameraSourcePreview", "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only the flag is cleared; the camera is left as it is.
            surfaceReady = false;
        }
    }
}
