/*
 * Defines the PaymentMethod values that drive all three API classes and posts the stored order
 * params to the method's create-order path.
 */
package com.dorlera.cashfreesdk.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class CreateOrderApi extends BaseApi {

    /**
     * createOrder only sends while this flag is true.
     */
    private static boolean enabled = true;
    /**
     * Selects the path in CreateOrderApi, CheckStatusApi and CancelOrderApi; UPI and GPAY take the
     * default branch in each.
     */
    public enum PaymentMethod {
        UPI,
        GPAY,
        PHONE_PE,
        AMAZON
    }

    /**
     * Example: a non-TEST env with GPAY gives checkout/post/upi-submit, while TEST with AMAZON
     * gives billpay/amazonpayment/processpayment.
     */
    private String getCreateOrderPath(String Env, PaymentMethod method){
        switch (method){
            case AMAZON:
                return (Env.equals("TEST") ? "billpay/" : "" ) + "amazonpayment/processpayment";
            case PHONE_PE:
                return (Env.equals("TEST") ? "billpay/" : "" ) + "phonepepayment/processpayment";
            default:
                return (Env.equals("TEST") ? "billpay/" : "" ) +   "checkout/post/upi-submit";
        }
    }

    public void createOrder(Context context, String Env, PaymentMethod method, Response.Listener<String> rListener, Response.ErrorListener eListener){
        if(enabled) {
            RequestQueue rQueue = getRequestQueue(context);
            String completeURL = super.getBaseUrl(Env) + getCreateOrderPath(Env, method);

            StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, completeURL, rListener, eListener) {
                @Override
                protected Map<String, String> getParams() {
                    return getOrderParams();
                }
            };

            try {
                // Building the body early only feeds the log line: getBody form-encodes the order
                // params from getParams.
                byte[] body = jsonObjectRequest.getBody();
                Log.i("CreateOrderApi", "Request body: " + (body == null ? "" : new String(body)));
            } catch (AuthFailureError authFailureError) {

            }
            // Evicts any cached entry under this URL before queueing; with setShouldCache(false)
            // no fresh entry is stored.
            rQueue.getCache().remove(completeURL);

            jsonObjectRequest.setShouldCache(false);
            // A single 20 s attempt, so a slow server reaches the error listener without a second
            // POST.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
            rQueue.add(jsonObjectRequest);
        }
    }
}
