// Stand-in for the OpenGL image-processing library no registry serves: works on Bitmaps on the CPU, synchronously.
package project.android.imageprocessing.c;

/** Posterize: each channel to the given number of levels. */
public class c_2 extends a_2 {
    private final int n;

    public c_2(int levels) {
        n = levels - 1;
    }

    @Override
    protected void d(int[] p, int w, int h) {
        for (int i = 0; i < p.length; i++) {
            int c = p[i], o = c & 0xff000000;
            for (int s = 0; s < 24; s += 8) {
                o |= Math.round((c >> s & 255) * n / 255f) * 255 / n << s;
            }
            p[i] = o;
        }
    }
}
