package com.selmeto.tvod.common;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap by shrinking it by the radius and scaling it back up with filtering.
 */
public class BlurBuilder {

    public static Bitmap blur(Context context, Bitmap image, float radius) {
        int factor = Math.max(1, Math.round(radius));
        Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, image.getWidth() / factor),
                Math.max(1, image.getHeight() / factor), true);
        return Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), true);
    }
}
