// Stand-in for the OpenGL image-processing library no registry serves: works on Bitmaps on the CPU, synchronously.
package project.android.imageprocessing.c;

/** Box blur of a radius, across then down. */
public class e_2 extends a_2 {
    private final int r;

    public e_2(int radius) {
        r = radius;
    }

    @Override
    protected void d(int[] p, int w, int h) {
        pass(p, w, h, 1, w);
        pass(p, h, w, w, 1);
    }

    private void pass(int[] p, int n, int lines, int step, int stride) {
        int[] q = p.clone();
        for (int line = 0; line < lines; line++) {
            for (int k = 0; k < n; k++) {
                int a = Math.max(0, k - r), b = Math.min(n - 1, k + r), o = q[line * stride + k * step] & 0xff000000;
                for (int s = 0; s < 24; s += 8) {
                    int sum = 0;
                    for (int j = a; j <= b; j++) {
                        sum += q[line * stride + j * step] >> s & 255;
                    }
                    o |= sum / (b - a + 1) << s;
                }
                p[line * stride + k * step] = o;
            }
        }
    }
}
