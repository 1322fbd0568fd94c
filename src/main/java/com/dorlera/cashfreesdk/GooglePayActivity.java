/*
 * Runs the GPAY payment method. onCreate builds paymentsClient and, unless a payment is flagged in
 * progress, runs checkGPayReadiness, whose asynchronous listener creates the order only on a true
 * result and otherwise shows a message. The result for request code 0 is routed by result code to
 * callCheckStatus, cancelPayment or handleErrorCode, and every result, whatever its request code,
 * first clears the in-progress flag.
 */
package com.dorlera.cashfreesdk;

import android.content.Intent;
import android.os.Bundle;

import com.dorlera.cashfreesdk.api.CreateOrderApi;
import com.dorlera.cashfreesdk.util.SdkStorage;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayActivity extends PaymentBaseActivity {

    private static final String logTag = GooglePayActivity.class.getName();
    private c.b.a.b.a.a.a.b.a.b_2 paymentsClient;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared before the request code is checked, so even an unrelated result resets the flag.
        SdkStorage.putBoolean("PAYMENT_IN_PROGRESS", false);
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case RESULT_OK:
                        callCheckStatus();
                        break;
                    case RESULT_CANCELED:
                        cancelPayment();
                        break;
                    // Result code 1 carries an errorCode extra; when it is missing, 8 is used,
                    // which shows the internal-error text. Other result codes are ignored.
                    case 1:
                        handleErrorCode(data.getIntExtra("errorCode", 8));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps a status code to a fixed message and shows it; for example 409 gives the buyer-account
     * text and an unlisted code such as 500 the generic one.
     */
    private void handleErrorCode(int statusCode) {
        String message;
        switch (statusCode) {
            case 8:
                message = "GPay Internal error. Unable to process payment.";
                break;
            case 409:
                message = "Buyer account error.";
                break;
            case 405:
                message = "Merchant account error.";
                break;
            case 412:
                message = "Unsupported API version.";
                break;
            case 10:
                message = "Developer error.";
                break;
            default:
                message = "Unable to process payment.";
                break;
        }
        showMessage(message, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentMethod = CreateOrderApi.PaymentMethod.GPAY;
        setContentView(R.layout.activity_cfupipayment);
        PaymentBaseActivity.setOrientation(this, PaymentService.getInstance().getOrientation());
        // Must be assigned before checkGPayReadiness runs, since that method calls into it.
        paymentsClient = c.b.a.b.a.a.a.b.a.d_2.a();
        if (!SdkStorage.getBoolean("PAYMENT_IN_PROGRESS")) {
            checkGPayReadiness();
        }
    }

    private void checkGPayReadiness() {
        JSONObject isReadyToPayJson = new JSONObject();
        try {
            // The request JSON asks for API version 2.0 and lists one allowed payment method, of
            // type UPI, and is passed on as a string.
            isReadyToPayJson.put("apiVersion", 2);
            isReadyToPayJson.put("apiVersionMinor", 0);
            JSONArray allowedPaymentMethods = new JSONArray();
            JSONObject upiMethod = new JSONObject();
            upiMethod.put("type", "UPI");
            allowedPaymentMethods.put(upiMethod);
            isReadyToPayJson.put("allowedPaymentMethods", allowedPaymentMethods);

            // The readiness check is asynchronous and returns a Task. We need to provide an
            // OnCompleteListener to be triggered when the result of the call is known.
            Task<Boolean> task = paymentsClient.a(this, isReadyToPayJson.toString());

            // Check if GPay App is ready
            task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    try {
                        // A failed task makes getResult throw a RuntimeException, caught below
                        // with a generic message; otherwise false shows the not-ready message and
                        // true calls createOrder.
                        boolean result = task.getResult(RuntimeException.class);
                        if (!result) {
                            showMessage("Either you don't have gpay app or it has not been configure with your bank", false);
                        } else {
                            createOrder(PaymentMethod);
                        }
                    } catch (RuntimeException exception) {
                        showMessage("Unknown Error Occurred.", false);
                    }
                }
            });
        } catch (JSONException e) {
            // JSON building failures and the checked NoSuchAlgorithmException from the try block
            // both print a stack trace and show the exception message.
            e.printStackTrace();
            showMessage(e.getMessage(), false);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            showMessage(e.getMessage(), false);
        }
    }
}
