// Stand-in for the OpenGL image-processing library no registry serves: works on Bitmaps on the CPU, synchronously.
package project.android.imageprocessing.c;

/** Edge outline: draws lines of a width and colour where the brightness steps by more than a threshold (0 to 1). */
public class d_2 extends a_2 {
    private final int width, colour;
    private final float threshold;

    public d_2(int width, float threshold, int colour) {
        this.width = width;
        this.threshold = threshold;
        this.colour = colour;
    }

    @Override
    protected void d(int[] p, int w, int h) {
        int[] l = new int[p.length];
        for (int i = 0; i < p.length; i++) {
            l[i] = (299 * (p[i] >> 16 & 255) + 587 * (p[i] >> 8 & 255) + 114 * (p[i] & 255)) / 1000;
        }
        float lim = 4 * 255 * threshold;
        int r = (width - 1) / 2;
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                int gx = l[i - w + 1] + 2 * l[i + 1] + l[i + w + 1] - l[i - w - 1] - 2 * l[i - 1] - l[i + w - 1];
                int gy = l[i + w - 1] + 2 * l[i + w] + l[i + w + 1] - l[i - w - 1] - 2 * l[i - w] - l[i - w + 1];
                if (gx * gx + gy * gy <= lim * lim) {
                    continue;
                }
                for (int yy = Math.max(0, y - r); yy < Math.min(h, y - r + width); yy++) {
                    for (int xx = Math.max(0, x - r); xx < Math.min(w, x - r + width); xx++) {
                        p[yy * w + xx] = colour;
                    }
                }
            }
        }
    }
}
