// Stand-in for the OpenGL image-processing library no registry serves: works on Bitmaps on the CPU, synchronously.
package project.android.imageprocessing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The view a pipeline renders for; requestRender() has it render now. */
public class FastImageProcessingView extends View {
    private a_2 pipeline;

    public FastImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPipeline(a_2 pipeline) {
        this.pipeline = pipeline;
    }

    public void requestRender() {
        pipeline.c();
    }
}
