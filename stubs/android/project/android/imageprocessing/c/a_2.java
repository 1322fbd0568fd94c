// Stand-in for the OpenGL image-processing library no registry serves: works on Bitmaps on the CPU, synchronously.
package project.android.imageprocessing.c;

import android.graphics.Bitmap;

/** A filter: works on each frame it receives and sends the result on; as such, a chain of its parts. */
public class a_2 extends project.android.imageprocessing.e.a_2 implements project.android.imageprocessing.b.a_2 {
    private final a_2[] parts;

    public a_2(a_2... parts) {
        this.parts = parts;
    }

    @Override
    public void a(Bitmap in) {
        int w = in.getWidth(), h = in.getHeight();
        int[] p = new int[w * h];
        in.getPixels(p, 0, w, 0, 0, w, h);
        d(p, w, h);
        e(Bitmap.createBitmap(p, w, h, Bitmap.Config.ARGB_8888));
    }

    /** Works on the ARGB pixels in place. */
    protected void d(int[] p, int w, int h) {
        for (a_2 f : parts) {
            f.d(p, w, h);
        }
    }
}
