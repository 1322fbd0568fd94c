// Stand-in for the OpenGL image-processing library no registry serves: works on Bitmaps on the CPU, synchronously.
package project.android.imageprocessing.b;

import android.graphics.Bitmap;

/** A target: receives each frame sent to it. */
public interface a_2 {
    void a(Bitmap frame);
}
