// Stand-in for the OpenGL image-processing library no registry serves: works on Bitmaps on the CPU, synchronously.
package project.android.imageprocessing.e;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** The base of all that sends frames on to targets. */
public class a_2 {
    private final List<project.android.imageprocessing.b.a_2> targets = new ArrayList<>();
    protected Bitmap frame;

    public void a(project.android.imageprocessing.b.a_2 target) {
        targets.add(target);
    }

    public void b(project.android.imageprocessing.b.a_2 target) {
        targets.remove(target);
    }

    public int k() {
        return frame.getWidth();
    }

    public int i() {
        return frame.getHeight();
    }

    /** Sends the current frame on again. */
    public void c() {
        if (frame != null) {
            e(frame);
        }
    }

    /** Drops the frame. */
    public void j() {
        frame = null;
    }

    protected void e(Bitmap f) {
        frame = f;
        for (project.android.imageprocessing.b.a_2 t : new ArrayList<>(targets)) {
            t.a(f);
        }
    }
}
