// Stand-in for the OpenGL image-processing library no registry serves: works on Bitmaps on the CPU, synchronously.
package project.android.imageprocessing.f;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/** Writes each frame as a JPEG to its path; a(path) writes the current frame there at once. */
public class c_2 implements project.android.imageprocessing.b.a_2 {
    private final String path;
    private Bitmap frame;

    public c_2(Context context, boolean a, String path, boolean b) {
        this.path = path;
    }

    @Override
    public void a(Bitmap frame) {
        this.frame = frame;
        a(path);
    }

    public void a(String to) {
        try (FileOutputStream out = new FileOutputStream(to)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
