/*
 * Runs the PHONE_PE payment method. onCreate creates an order only when no payment is flagged in
 * progress and hasValidApp accepts the package from getPhonePePackage. The request-300 result
 * clears that flag, may record a user cancel, then calls callCheckStatus; onPaymentResult reads
 * the cancel mark to either deliver the result or call cancelPayment.
 */
package com.dorlera.cashfreesdk;

import android.content.Intent;
import android.os.Bundle;

import com.dorlera.cashfreesdk.api.CreateOrderApi;
import com.dorlera.cashfreesdk.util.SdkStorage;

import java.util.Map;

public class CFPhonePayActivity extends PaymentBaseActivity {

    /**
     * Set only on a RESULT_CANCELED from request 300 and never reset in this class.
     */
    private boolean userCancelled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfupipayment);
        PaymentBaseActivity.setOrientation(this, PaymentService.getInstance().getOrientation());
        initialize();
        PaymentMethod =  CreateOrderApi.PaymentMethod.PHONE_PE;
        if (!SdkStorage.getBoolean("PAYMENT_IN_PROGRESS")) {
            if(PaymentService.getInstance().hasValidApp(this, PaymentService.getPhonePePackage())) {
                createOrder(PaymentMethod);
            }else{
                showMessage("Valid PhonePe app doesn't exist.", false);
            }
        }
    }

    @Override
    protected void onPaymentResult(Map<String, String> payResult) {
        // A result is delivered when the user did not cancel, or when txStatus reads SUCCESS,
        // FAILURE or FAILED in any letter case; for example a cancelled run with txStatus PENDING
        // goes to cancelPayment instead.
        if(!userCancelled || (payResult.containsKey("txStatus") && (payResult.get("txStatus").equalsIgnoreCase("SUCCESS")
            ||payResult.get("txStatus").equalsIgnoreCase("FAILURE") || payResult.get("txStatus").equalsIgnoreCase("FAILED")))) {
            // Wiping the store also drops the in-progress flag.
            SdkStorage.deleteStorage(getApplicationContext());
            PaymentService.getInstance().handlePaymentResult(this, payResult);
        }else{
            cancelPayment();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 300:
                hideLoader();
                SdkStorage.putBoolean("PAYMENT_IN_PROGRESS", false);
                String result = "";
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        result = bundle.getString("txnResult");
                    }
                }
                switch (resultCode) {
                    case RESULT_OK:
                        break;
                    case RESULT_CANCELED:
                        userCancelled = true;
                        break;
                    default:
                        // Any other result code shows txnResult, or the fallback text when
                        // getString returns null, and skips the status check.
                        showMessage(result != null ? result : "Unable to process payment.", false);
                        return;
                }
                callCheckStatus();
                break;
            default:
                break;
        }
    }
}
