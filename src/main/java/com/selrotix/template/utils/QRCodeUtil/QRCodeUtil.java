package com.selrotix.template.utils.QRCodeUtil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes as bitmaps with zxing.
 */
public class QRCodeUtil {

    /** Share of the code's width that a logo takes when the given share is not in (0, 1). */
    private static final float DEFAULT_LOGO_PERCENT = 0.2f;

    /**
     * A square QR code of {@code size} pixels, or null when the content is empty or cannot be
     * encoded.
     *
     * @param charset         the text encoding, e.g. "UTF-8"
     * @param errorCorrection "L", "M", "Q" or "H"
     * @param margin          the quiet zone in modules, e.g. "0" or "2"
     * @param colorBlack      the colour of the dark modules
     * @param colorWhite      the colour of the light modules
     * @param targetBitmap    when given, the dark modules take this picture's pixels (scaled to
     *                        the code) instead of colorBlack
     * @param logoBitmap      when given, drawn in the centre
     * @param logoPercent     the logo's width as a share of the code's width, in (0, 1); other
     *                        values use 0.2
     */
    public static Bitmap createQRCodeBitmap(String content, int size, String charset,
                                            String errorCorrection, String margin,
                                            int colorBlack, int colorWhite,
                                            Bitmap targetBitmap, Bitmap logoBitmap, float logoPercent) {
        if (TextUtils.isEmpty(content) || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        if (!TextUtils.isEmpty(charset)) {
            hints.put(EncodeHintType.CHARACTER_SET, charset);
        }
        if (!TextUtils.isEmpty(errorCorrection)) {
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        }
        if (!TextUtils.isEmpty(margin)) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        Bitmap picture = targetBitmap == null ? null : Bitmap.createScaledBitmap(targetBitmap, size, size, false);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * size + x] = picture != null ? picture.getPixel(x, y) : colorBlack;
                } else {
                    pixels[y * size + x] = colorWhite;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logoBitmap != null) {
            addLogo(bitmap, logoBitmap, logoPercent > 0 && logoPercent < 1 ? logoPercent : DEFAULT_LOGO_PERCENT);
        }
        return bitmap;
    }

    /** Draws the logo, scaled to {@code percent} of the code's width, in the middle of the code. */
    private static void addLogo(Bitmap code, Bitmap logo, float percent) {
        if (logo.getWidth() <= 0 || logo.getHeight() <= 0) {
            return;
        }
        float scale = code.getWidth() * percent / logo.getWidth();
        Canvas canvas = new Canvas(code);
        canvas.save();
        canvas.scale(scale, scale, code.getWidth() / 2f, code.getHeight() / 2f);
        canvas.drawBitmap(logo, (code.getWidth() - logo.getWidth()) / 2f,
                (code.getHeight() - logo.getHeight()) / 2f, null);
        canvas.restore();
    }
}
