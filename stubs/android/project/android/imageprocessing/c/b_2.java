// Stand-in for the OpenGL image-processing library no registry serves: works on Bitmaps on the CPU, synchronously.
package project.android.imageprocessing.c;

import android.graphics.ColorMatrix;

/** Colour matrix: saturation, then a scale of red, green and blue. */
public class b_2 extends a_2 {
    private final float[] m;

    public b_2(float saturation, float r, float g, float b) {
        ColorMatrix c = new ColorMatrix();
        c.setSaturation(saturation);
        ColorMatrix s = new ColorMatrix();
        s.setScale(r, g, b, 1);
        c.postConcat(s);
        m = c.getArray();
    }

    @Override
    protected void d(int[] p, int w, int h) {
        for (int i = 0; i < p.length; i++) {
            int c = p[i], o = c & 0xff000000;
            for (int k = 0; k < 3; k++) {
                float v = m[k * 5] * (c >> 16 & 255) + m[k * 5 + 1] * (c >> 8 & 255) + m[k * 5 + 2] * (c & 255) + m[k * 5 + 4];
                o |= Math.max(0, Math.min(255, Math.round(v))) << (16 - 8 * k);
            }
            p[i] = o;
        }
    }
}
