/*
 * Turns a string into a Code 128 barcode bitmap. ZXing's writer builds a bit matrix, each set bit
 * becomes a black pixel and each clear bit a white one, and the pixel array is copied into an
 * ARGB_8888 bitmap. Encoding errors are logged and give null.
 */
package de.prinorel.android.presentation.utils.barcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import timber.log.Timber;

/**
 * Draws barcodes as bitmaps.
 */
public final class BarcodeEncoderUtils {

    private BarcodeEncoderUtils() {
    }

    /**
     * Encodes the data as a Code 128 barcode, size pixels wide and size / 2 high.
     *
     * @return the barcode, or null when the data cannot be encoded
     */
    @Nullable
    public static Bitmap encodeDataToCode128(String data, int size) {
        try {
            // Requested size 600 asks for 600 x 300. The matrix can come out wider when the code
            // needs more modules, so width and height are read back from it.
            final BitMatrix matrix = new Code128Writer().encode(data, BarcodeFormat.CODE_128, size, size / 2);
            final int width = matrix.getWidth();
            final int height = matrix.getHeight();
            final int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: pixel (x, y) sits at y * width + x, which matches the
                    // stride passed to setPixels.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            Timber.w(e, "Can't encode barcode");
            return null;
        }
    }
}
