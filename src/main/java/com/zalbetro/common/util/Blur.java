package com.zalbetro.common.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurred copy of a bitmap (e.g. a profile header background): three passes of a box blur of the
 * given radius in each direction, which comes close to a Gaussian blur. The source is not changed.
 */
public class Blur {

    public static Bitmap fastblur(Context context, Bitmap source, int radius) {
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, h, w, radius, 1, w);
            boxBlur(temp, pixels, w, h, radius, w, 1);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Blurs every line of src into dst with a running sum; a line has length pixels spaced step
     * apart, and consecutive lines start lineStep apart.
     */
    private static void boxBlur(int[] src, int[] dst, int lines, int length, int radius, int step, int lineStep) {
        int[] sums = new int[4];
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            sums[0] = sums[1] = sums[2] = sums[3] = 0;
            for (int i = -radius; i <= radius; i++) {
                add(sums, src[start + clamp(i, length) * step], 1);
            }
            int count = 2 * radius + 1;
            for (int i = 0; i < length; i++) {
                dst[start + i * step] = ((sums[0] / count) << 24) | ((sums[1] / count) << 16) | ((sums[2] / count) << 8) | (sums[3] / count);
                add(sums, src[start + clamp(i + radius + 1, length) * step], 1);
                add(sums, src[start + clamp(i - radius, length) * step], -1);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static void add(int[] sums, int color, int sign) {
        sums[0] += sign * ((color >>> 24) & 0xff);
        sums[1] += sign * ((color >> 16) & 0xff);
        sums[2] += sign * ((color >> 8) & 0xff);
        sums[3] += sign * (color & 0xff);
    }
}
