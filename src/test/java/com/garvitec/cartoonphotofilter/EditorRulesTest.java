/*
 * Runs under Robolectric's native graphics so Bitmap pixels are real. Checks that after
 * source.b(target) a render sets no drawable on shown, that FileUtils gives distinct paths, and
 * that a 40 x 20 file read back with 90 comes out 20 wide with its left half on top.
 */
package com.garvitec.cartoonphotofilter;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.garvitec.cartoonphotofilter.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.e.b_2;
import project.android.imageprocessing.f.a_2;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorRulesTest {
    Context c = RuntimeEnvironment.getApplication();

    @Test
    public void aRemovedTargetGetsNoMoreFrames() {
        project.android.imageprocessing.a_2 pipeline = new project.android.imageprocessing.a_2();
        FastImageProcessingView view = new FastImageProcessingView(c, null);
        view.setPipeline(pipeline);
        b_2 source = new b_2(view, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        ImageView shown = new ImageView(c);
        a_2 target = new a_2(shown);
        source.a(target);
        pipeline.b(source);
        pipeline.b();
        // requestRender runs pipeline.c() on this thread before it returns, so the drawable can be
        // checked right after.
        view.requestRender();
        assertNotNull(shown.getDrawable());
        source.b(target);
        // Clearing the drawable first is what gives the next check meaning; otherwise the earlier
        // frame would still be shown.
        shown.setImageDrawable(null);
        view.requestRender();
        assertNull(shown.getDrawable());
    }

    @Test
    public void newImagePathNeverRepeats() {
        FileUtils.init();
        Set<String> paths = new HashSet<>();
        // A hundred calls fall within a few milliseconds, so the counter is what keeps these names
        // apart.
        for (int i = 0; i < 100; i++) {
            paths.add(FileUtils.newImagePath());
        }
        assertEquals(100, paths.size());
    }

    @Test
    public void loadingTurnsTheImageByItsOrientation() throws Exception {
        // Left half red, right half blue: a quarter turn puts red on top.
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xffff0000);
        // Writes 400 zero pixels over the 20 x 20 block that starts at x 20, which is the right
        // half.
        b.setPixels(new int[400], 0, 20, 20, 0, 20, 20);
        File f = File.createTempFile("turn", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the exact colour values survive the round trip.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap t = project.android.imageprocessing.d.a_2.a(c, f.getPath(), 90);
        assertEquals(20, t.getWidth());
        assertEquals(0xffff0000, t.getPixel(10, 5));
        assertEquals(0, t.getPixel(10, 35));
        assertEquals(0xffff0000, project.android.imageprocessing.d.a_2.a(c, "file://" + f, 0).getPixel(5, 10));
    }
}
