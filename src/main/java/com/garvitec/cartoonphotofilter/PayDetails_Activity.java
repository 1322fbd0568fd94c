/*
 * Wires three buttons to payment methods, and each tap starts PaymentService.doPayment with a new
 * order. onActivityResult handles two request codes. The payment code leads to the picker or a
 * toast, and PICK_IMAGE leads to openEditor. openEditor reads the image's stored orientation and
 * opens ImageActivity with the URI and that value.
 */
package com.garvitec.cartoonphotofilter;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlera.cashfreesdk.PaymentService;
import com.dorlera.cashfreesdk.api.CreateOrderApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes the payment, then lets the user pick the photo to edit. Only a SUCCESS status from the
 * payment flow opens the picker.
 */
public class PayDetails_Activity extends AppCompatActivity {

    static final int PICK_IMAGE = 2001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_details);
        payOnClick(R.id.btn_gpay, CreateOrderApi.PaymentMethod.GPAY);
        payOnClick(R.id.btn_phonepe, CreateOrderApi.PaymentMethod.PHONE_PE);
        payOnClick(R.id.btn_amazonpay, CreateOrderApi.PaymentMethod.AMAZON);
    }

    private void payOnClick(int buttonId, final CreateOrderApi.PaymentMethod method) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<>();
                // Each tap builds a new order id from the current time in milliseconds.
                params.put("orderId", "ORDER" + System.currentTimeMillis());
                params.put("orderAmount", getString(R.string.price));
                // Stage PROD and orientation 0, which setOrientation maps to portrait.
                PaymentService.getInstance().doPayment(PayDetails_Activity.this, params, "PROD", 0, method);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result is checked first. A cancelled pick or missing data does nothing.
        if (requestCode == PICK_IMAGE) {
            if (resultCode == RESULT_OK && data != null) {
                openEditor(data.getData());
            }
            return;
        }
        // Other request codes are ignored, and so is a payment screen that closed without a result
        // intent.
        if (requestCode != PaymentService.REQUEST_CODE || data == null) {
            return;
        }
        String txStatus = data.getStringExtra("txStatus");
        if ("SUCCESS".equals(txStatus)) {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE);
        } else {
            String txMsg = data.getStringExtra("txMsg");
            // Shows, for example, "Payment FAILED: " followed by the message. The message part is
            // left out when txMsg is absent.
            Toast.makeText(this, "Payment " + txStatus + (txMsg != null ? ": " + txMsg : ""), Toast.LENGTH_LONG).show();
        }
    }

    private void openEditor(Uri image) {
        int orientation = 0;
        // Asks the content provider only for the orientation column, and the cursor may come back
        // null.
        Cursor cursor = getContentResolver().query(image, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
        if (cursor != null) {
            int column = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
            // A provider without that column, or an empty cursor, leaves orientation at 0.
            if (column != -1 && cursor.moveToFirst()) {
                orientation = cursor.getInt(column);
            }
            cursor.close();
        }
        Intent intent = new Intent(this, ImageActivity.class);
        // The extra named path carries the URI string, not a file system path.
        intent.putExtra("path", image.toString());
        intent.putExtra("orientation", orientation);
        startActivity(intent);
    }
}
