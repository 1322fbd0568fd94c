/*
 * Posts the stored order params to the status path for the chosen method and hands the raw
 * response string to the caller's listeners.
 */
package com.dorlera.cashfreesdk.api;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class CheckStatusApi extends BaseApi {

    /**
     * AMAZON and PHONE_PE have their own status paths, while UPI and GPAY share
     * upi/checkStatusPayRequest. TEST prefixes billpay/ and picks the test base URL, e.g. TEST and
     * PHONE_PE give billpay/phonepepayment/checkstatus.
     */
    private String getStatusPath(String Env, CreateOrderApi.PaymentMethod method) {
        switch (method) {
            case AMAZON:
                return (Env.equals("TEST") ? "billpay/" : "" ) + "amazonpayment/checkstatus";
            case PHONE_PE:
                 return (Env.equals("TEST") ? "billpay/" : "" ) + "phonepepayment/checkstatus";
            default:
                return (Env.equals("TEST") ? "billpay/" : "" ) + "upi/checkStatusPayRequest";
        }

    }
    public void checkStatus(Context context, String Env, CreateOrderApi.PaymentMethod method, Response.Listener<String> rListener, Response.ErrorListener eListener){
        RequestQueue rQueue = getRequestQueue(context);
        String completeURL = (super.getBaseUrl(Env) + getStatusPath(Env, method));

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, completeURL, rListener, eListener) {
            @Override
            protected Map<String, String> getParams() {
                return getOrderParams();
            }
        };

        jsonObjectRequest.setShouldCache(false);
        // One attempt with a 20 s timeout and no retries; setShouldCache(false) keeps each status
        // response out of Volley's cache.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));

        rQueue.add(jsonObjectRequest);
    }
}
