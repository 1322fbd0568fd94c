/*
 * Base screen for the payment flow. It loads the shared SdkStorage on create and saves it on
 * pause, so values that doPayment stored are readable here. createOrder asks CreateOrderApi for an
 * order, marks a payment as in progress, and passes the result on according to the method.
 * callCheckStatus and cancelPayment call their APIs for the same stage and method. Every outcome
 * ends in PaymentService.handlePaymentResult, which sets the result and finishes this screen.
 * Request errors and unreadable JSON are turned into a FAILED result through showMessage.
 */
package com.dorlera.cashfreesdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorlera.cashfreesdk.api.BaseApi;
import com.dorlera.cashfreesdk.api.CancelOrderApi;
import com.dorlera.cashfreesdk.api.CheckStatusApi;
import com.dorlera.cashfreesdk.api.CreateOrderApi;
import com.dorlera.cashfreesdk.util.SdkStorage;
import com.dorlera.cashfreesdk.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentBaseActivity extends Activity {

    /**
     * Read by callCheckStatus and cancelPayment. This class never assigns it, so a subclass has to
     * set it before either call.
     */
    protected CreateOrderApi.PaymentMethod PaymentMethod;

    /**
     * One listener is shared by all three requests. Any Volley error ends the flow as FAILED,
     * using the error's message or, when that is null, its toString.
     */
    private final Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            showMessage(error.getMessage() != null ? error.getMessage() : error.toString(), false);
        }
    };

    /**
     * 0 selects portrait; any other value, such as 1, selects landscape.
     */
    public static void setOrientation(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation == 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkStorage.loadStorage(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause writes pending changes before another app or screen takes over.
        SdkStorage.saveStorage(this);
    }

    protected void initialize() {
        // The subclass layout has to contain R.id.cf_loader, or findViewById finds no view to show
        // or hide.
        findViewById(R.id.cf_loader).setVisibility(View.VISIBLE);
    }

    protected void hideLoader() {
        findViewById(R.id.cf_loader).setVisibility(View.GONE);
    }

    protected void createOrder(final CreateOrderApi.PaymentMethod method) {
        new CreateOrderApi().createOrder(this, SdkStorage.getString("STAGE"), method, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String link;
                try {
                    // Only the paymentLink field is read. If the field is missing, JSONException
                    // is thrown and the flow ends as FAILED.
                    link = new JSONObject(response).getString("paymentLink");
                } catch (JSONException e) {
                    showMessage(e.getMessage(), false);
                    return;
                }
                // The flag is saved at once instead of waiting for onPause, because the next step
                // may leave this app.
                SdkStorage.putBoolean("PAYMENT_IN_PROGRESS", true);
                SdkStorage.saveStorage(PaymentBaseActivity.this);
                switch (method) {
                    case PHONE_PE:
                        // The intent is pinned to one package, so only that app can handle the
                        // link. Its result comes back under request code 300.
                        startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                                .setPackage(PaymentService.getPhonePePackage()), 300);
                        break;
                    case AMAZON:
                        // No package is set here, so any app that handles the link may open it.
                        // Its result comes back under request code 1010.
                        startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), 1010);
                        break;
                    default:
                        // Every other method, GPAY included, receives the raw response instead of
                        // the extracted link.
                        c.b.a.b.a.a.a.b.a.d_2.a().b(PaymentBaseActivity.this, response, 0);
                }
            }
        }, errorListener);
    }

    protected void callCheckStatus() {
        new CheckStatusApi().checkStatus(this, SdkStorage.getString("STAGE"), PaymentMethod, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, String> result;
                try {
                    // BaseApi.toMap turns the JSON into string pairs, which become the result
                    // extras.
                    result = BaseApi.toMap(new JSONObject(response));
                } catch (JSONException e) {
                    showMessage(e.getMessage(), false);
                    return;
                }
                onPaymentResult(result);
            }
        }, errorListener);
    }

    protected void onPaymentResult(Map<String, String> payResult) {
        // Storage is cleared before the result is handed back, the same order endPayment follows.
        SdkStorage.deleteStorage(getApplicationContext());
        PaymentService.getInstance().handlePaymentResult(this, payResult);
    }

    protected void cancelPayment() {
        new CancelOrderApi().cancelOrder(this, SdkStorage.getString("STAGE"), PaymentMethod, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response body is ignored, so any reply that reaches this listener counts as
                // cancelled.
                endPayment("CANCELLED", "Payment cancelled.");
            }
        }, errorListener);
    }

    // With keepFlow false the flow ends as FAILED with the message.
    protected void showMessage(String message, boolean keepFlow) {
        // The toast is always shown, even when keepFlow is true and the screen stays open.
        ToastUtils.showToast(this, message);
        if (!keepFlow) {
            endPayment("FAILED", message);
        }
    }

    private void endPayment(String txStatus, String txMsg) {
        Map<String, String> result = new HashMap<>();
        // orderId comes from the params that doPayment stored under the PARAMS. prefix. It is read
        // before the storage is deleted below.
        result.put("orderId", SdkStorage.getString("PARAMS.orderId"));
        result.put("txStatus", txStatus);
        result.put("txMsg", txMsg);
        SdkStorage.deleteStorage(getApplicationContext());
        PaymentService.getInstance().handlePaymentResult(this, result);
    }
}
