// Stand-in for the OpenGL image-processing library no registry serves: works on Bitmaps on the CPU, synchronously.
package project.android.imageprocessing.e;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingView;

/** The image input: sends its bitmap. */
public class b_2 extends a_2 {
    public b_2(FastImageProcessingView view, Bitmap bitmap) {
        frame = bitmap;
    }
}
