// Stand-in for the OpenGL image-processing library no registry serves: works on Bitmaps on the CPU, synchronously.
package project.android.imageprocessing;

import java.util.ArrayList;
import java.util.List;

/** The pipeline: rendering pushes each root's frame through its targets. */
public class a_2 {
    private final List<project.android.imageprocessing.e.a_2> roots = new ArrayList<>();
    private boolean running;

    public void b(project.android.imageprocessing.e.a_2 source) {
        roots.add(source);
    }

    public void b() {
        running = true;
    }

    public void a() {
        running = false;
    }

    /** Releases a renderer: it stops being a root and drops its frame. */
    public void a(project.android.imageprocessing.e.a_2 renderer) {
        roots.remove(renderer);
        renderer.j();
    }

    /** Renders now, unless paused. */
    public void c() {
        if (running) {
            for (project.android.imageprocessing.e.a_2 root : roots) {
                root.c();
            }
        }
    }
}
