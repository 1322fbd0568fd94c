// Stand-in for the OpenGL image-processing library no registry serves: works on Bitmaps on the CPU, synchronously.
package project.android.imageprocessing.c;

/** Pixelate: each square block of a size takes its mean colour. */
public class f_2 extends a_2 {
    private final int n;

    public f_2(int size) {
        n = size;
    }

    @Override
    protected void d(int[] p, int w, int h) {
        for (int by = 0; by < h; by += n) {
            for (int bx = 0; bx < w; bx += n) {
                int ex = Math.min(w, bx + n), ey = Math.min(h, by + n), o = p[by * w + bx] & 0xff000000;
                for (int s = 0; s < 24; s += 8) {
                    int sum = 0;
                    for (int y = by; y < ey; y++) {
                        for (int x = bx; x < ex; x++) {
                            sum += p[y * w + x] >> s & 255;
                        }
                    }
                    o |= sum / ((ex - bx) * (ey - by)) << s;
                }
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) {
                        p[y * w + x] = o;
                    }
                }
            }
        }
    }
}
