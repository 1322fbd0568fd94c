// Stand-in for the OpenGL image-processing library no registry serves: works on Bitmaps on the CPU, synchronously.
package project.android.imageprocessing.f;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Shows each frame in an ImageView. */
public class a_2 implements project.android.imageprocessing.b.a_2 {
    private final ImageView view;

    public a_2(ImageView view) {
        this.view = view;
    }

    @Override
    public void a(Bitmap frame) {
        view.setImageBitmap(frame);
    }
}
