/*
 * Tests ImageActivity under Robolectric with native graphics. Each test opens the editor on a
 * generated JPEG and reads the displayed bitmap's pixels to check that a filter is applied on
 * opening, that all 27 effects differ, that a tap in the panel matches applyFilter, that saving
 * starts SaveActivity on a new file, and that a missing file ends the screen.
 */
package com.garvitec.cartoonphotofilter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActivityTest {
    // Opens the editor as the paid app does.
    static ImageActivity open(String path) {
        Intent i = new Intent().putExtra("path", path).putExtra("orientation", 0);
        ImageActivity a = Robolectric.buildActivity(ImageActivity.class, i).setup().get();
        // Idling the main looper runs anything setup posted there before open returns.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    // A JPEG of colour ramps with a dark square.
    static String photo() throws Exception {
        Bitmap b = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 60; y++) {
            for (int x = 0; x < 80; x++) {
                boolean in = x > 20 && x < 50 && y > 15 && y < 40;
                // Multiplication binds before the shifts, and each channel stays under 256 (x*3 at
                // most 237, y*4 at most 236), so the channels never spill into each other; the
                // square covers x 21 to 49 and y 16 to 39.
                b.setPixel(x, y, in ? 0xff202020 : 0xff000000 | x * 3 << 16 | y * 4 << 8 | 255 - x * 3);
            }
        }
        File f = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getPath();
    }

    static IntBuffer shown(ImageActivity a) {
        Bitmap b = ((BitmapDrawable) a.imageView.getDrawable()).getBitmap();
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // IntBuffer equality and hash code follow its remaining contents, so two identical images
        // count once in a HashSet.
        return IntBuffer.wrap(p);
    }

    @Test
    public void opensThePhotoAndShowsItFiltered() throws Exception {
        ImageActivity a = open(photo());
        Bitmap b = ((BitmapDrawable) a.imageView.getDrawable()).getBitmap();
        assertEquals(60, b.getHeight());
        // Differing from a.bitmap shows that the view holds a filtered copy, not the loaded
        // bitmap.
        assertFalse(b.sameAs(a.bitmap));
    }

    @Test
    public void theEffectsGiveDifferentResults() throws Exception {
        ImageActivity a = open(photo());
        Set<IntBuffer> results = new HashSet<>();
        for (int i = 0; i < 27; i++) {
            a.applyFilter(i);
            results.add(shown(a));
        }
        // 27 distinct pixel buffers means no two effects gave the same image.
        assertEquals(27, results.size());
    }

    @Test
    public void aTapInThePanelAppliesThatEffect() throws Exception {
        ImageActivity a = open(photo());
        ViewGroup strip = a.findViewById(R.id.image_edit_fragment_container);
        // The strip's first child holds a single row with one text view per effect, each labelled
        // from filterList.
        ViewGroup row = (ViewGroup) ((ViewGroup) strip.getChildAt(0)).getChildAt(0);
        assertEquals(27, row.getChildCount());
        assertEquals(a.filterList.get(3).getName(), ((TextView) row.getChildAt(3)).getText());
        row.getChildAt(3).performClick();
        IntBuffer tapped = shown(a);
        // Applying index 3 again must give the same pixels as the tap, which shows the tap used
        // that index.
        a.applyFilter(3);
        assertEquals(tapped, shown(a));
    }

    @Test
    public void saveWritesANewTaggedJpegAndOpensIt() throws Exception {
        ImageActivity a = open(photo());
        a.findViewById(R.id.image_edit_save).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("path");
        // The saved file gets a path of its own, not the editor's temporary one.
        assertNotEquals(a.tempPath, path);
        // Orientation 1 is EXIF's normal, unrotated value.
        assertEquals(1, new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
    }

    @Test
    public void aMissingFileShowsAProblemAndFinishes() {
        ImageActivity a = open("/nonexistent/photo.jpg");
        assertEquals("Problem loading image", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
