/*
 * Draws a QR code for a string into the loyalty screen's image view. It runs on the UI thread
 * after being posted to that view. It sets the view square, asks ZXing to encode the content at
 * the view's width in both directions, copies the resulting bit matrix into an ARGB bitmap, and
 * shows that bitmap.
 */
package app.scan.ui;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public final class QrBitmapTask implements Runnable {
    public final LoyaltyCardFragment fragment;

    public final String content;

    @Override
    public final void run() {
        LoyaltyCardFragment fragment = this.fragment;
        String content = this.content;
        // Make the image square before drawing the code at its width
        ViewGroup.LayoutParams layoutParams = fragment.codeImage.getLayoutParams();
        layoutParams.height = layoutParams.width;
        fragment.codeImage.setLayoutParams(layoutParams);
        fragment.codeImage.requestLayout();
        Bitmap bitmap = null;
        BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;

        // The width is used for both sides, so the matrix asked for is square, matching the square
        // layout set above.
        int width = fragment.codeImage.getWidth();
        int width2 = fragment.codeImage.getWidth();
        MultiFormatWriter barcodeWriter = new MultiFormatWriter();
        try {
            BitMatrix matrix = barcodeWriter.encode(content, barcodeFormat, width, width2, null);
            int width3 = matrix.getWidth();
            int height = matrix.getHeight();
            // The pixel array is row-major: entry y * width3 + x holds matrix cell (x, y). For a
            // 300-wide matrix, cell (5, 2) lands at index 605.
            int[] pixels = new int[width3 * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width3;
                for (int x = 0; x < width3; x++) {
                    // Set modules get one fixed colour and unset modules get the other, so the
                    // code reads as two-tone.
                    pixels[offset + x] = matrix.get(x, y) ? -16777216 : -1;
                }
            }
            bitmap = Bitmap.createBitmap(width3, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width3, 0, 0, width3, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            fragment.codeImage.setImageBitmap(bitmap);
        }
    }

    public QrBitmapTask(LoyaltyCardFragment fragment, String str) {
        this.fragment = fragment;
        this.content = str;
    }
}
