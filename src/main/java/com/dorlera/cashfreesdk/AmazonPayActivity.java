/*
 * Runs the AMAZON payment method: onCreate lays out the screen, locks the orientation and starts
 * an order unless a payment is flagged in progress, and a result for request code 1010 ends in
 * callCheckStatus.
 */
package com.dorlera.cashfreesdk;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.dorlera.cashfreesdk.api.CreateOrderApi;
import com.dorlera.cashfreesdk.util.SdkStorage;

public class AmazonPayActivity extends PaymentBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfupipayment);
        PaymentMethod = CreateOrderApi.PaymentMethod.AMAZON;
        initialize();
        // Orientation 0 locks portrait; any other value locks landscape.
        setRequestedOrientation(
                PaymentService.getInstance().getOrientation() == 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // A missing flag reads as false, so a fresh store always leads to createOrder.
        if (!SdkStorage.getBoolean("PAYMENT_IN_PROGRESS")) {
            createOrder(PaymentMethod);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1010:
                callCheckStatus();
                break;
            default:
                break;
        }
    }
}
