/*
 * Checks the screens around payment under Robolectric. PayDetails_Activity's three buttons start
 * their payment screens for result; a SUCCESS result opens an image picker, and the pick opens
 * ImageActivity with the picked URI and its MediaStore orientation. A failed result shows a toast
 * and opens nothing, and SaveActivity shows the saved image at its size.
 */
package com.garvitec.cartoonphotofilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.dorlera.cashfreesdk.AmazonPayActivity;
import com.dorlera.cashfreesdk.CFPhonePayActivity;
import com.dorlera.cashfreesdk.GooglePayActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Builds the result Intent that a payment screen returns, carrying txStatus and txMsg, which
     * may be null.
     */
    private static Intent paymentResult(String txStatus, String txMsg) {
        return new Intent().putExtra("txStatus", txStatus).putExtra("txMsg", txMsg);
    }

    @Test
    public void eachButtonStartsItsPaymentScreenForResult() {
        PayDetails_Activity pay = Robolectric.setupActivity(PayDetails_Activity.class);
        int[] buttons = {R.id.btn_gpay, R.id.btn_phonepe, R.id.btn_amazonpay};
        Class<?>[] screens = {GooglePayActivity.class, CFPhonePayActivity.class, AmazonPayActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            pay.findViewById(buttons[i]).performClick();
            // Taking each started Intent removes it from the queue, so the next pass sees only the
            // next button's start.
            ShadowActivity.IntentForResult started = shadowOf(pay).getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
        }
    }

    @Test
    public void successOpensThePickerAndThePickedImageOpensTheEditor() {
        PayDetails_Activity pay = Robolectric.setupActivity(PayDetails_Activity.class);
        pay.findViewById(R.id.btn_gpay).performClick();
        Intent payment = shadowOf(pay).getNextStartedActivityForResult().intent;
        // receiveResult finds the request code from the started Intent, so the very Intent taken
        // above must be passed back.
        shadowOf(pay).receiveResult(payment, Activity.RESULT_OK, paymentResult("SUCCESS", null));
        Intent picker = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals("image/*", picker.getType());

        ContentValues photo = new ContentValues();
        // The inserted row carries orientation 90, which the editor Intent must pass on as its
        // orientation extra.
        photo.put(MediaStore.Images.ImageColumns.ORIENTATION, 90);
        Uri picked = pay.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        // The picker's reply carries only the content URI, so the 90 can only come from that
        // MediaStore row.
        shadowOf(pay).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = shadowOf(pay).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(picked.toString(), editor.getStringExtra("path"));
        assertEquals(90, editor.getIntExtra("orientation", -1));
    }

    @Test
    public void failedPaymentShowsTheMessageAndNoPicker() {
        PayDetails_Activity pay = Robolectric.setupActivity(PayDetails_Activity.class);
        pay.findViewById(R.id.btn_phonepe).performClick();
        Intent payment = shadowOf(pay).getNextStartedActivityForResult().intent;
        shadowOf(pay).receiveResult(payment, Activity.RESULT_OK, paymentResult("FAILED", "Valid PhonePe app doesn't exist."));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("FAILED"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Valid PhonePe app doesn't exist."));
        // Null means no picker or other screen was started for result after the failure.
        assertNull(shadowOf(pay).getNextStartedActivityForResult());
    }

    @Test
    public void saveActivityShowsTheSavedFile() throws Exception {
        // A real JPEG in the cache directory gives SaveActivity a file it can decode.
        File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class,
                new Intent().putExtra("path", saved.getPath())).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) save.findViewById(R.id.saved_image)).getDrawable()).getBitmap();
        // Width and height match the 30 x 20 bitmap, so the image is decoded at full size.
        assertEquals(30, shown.getWidth());
        assertEquals(20, shown.getHeight());
    }
}
