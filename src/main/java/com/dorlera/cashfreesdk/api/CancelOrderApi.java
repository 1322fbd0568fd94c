/*
 * Posts the stored order params to the upi/droppedUserStatus path through the shared Volley queue,
 * retrying on failure.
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

public class CancelOrderApi extends BaseApi {

    /**
     * AMAZON throws a RuntimeException; every other method uses one path, e.g. TEST and UPI give
     * billpay/upi/droppedUserStatus.
     */
    private String getCancelPath(String Env, CreateOrderApi.PaymentMethod method){
        switch (method){
            case AMAZON:
                throw new RuntimeException("Not supported");
            default:
                return (Env.equals("TEST") ? "billpay/" : "" ) + "upi/droppedUserStatus";
        }
    }
    public void cancelOrder(Context context, String Env, CreateOrderApi.PaymentMethod method, Response.Listener<String> rListener, Response.ErrorListener eListener){
        RequestQueue rQueue = getRequestQueue(context);
        String completeURL = (super.getBaseUrl(Env) + getCancelPath(Env, method));

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, completeURL, rListener, eListener) {
            @Override
            protected Map<String, String> getParams() {
                return getOrderParams();
            }
        };
        try {
            // getBody form-encodes the order params from getParams only to log them; an
            // AuthFailureError just skips the log.
            byte[] body = jsonObjectRequest.getBody();
            Log.i("CancelOrderApi", "Request body: " + (body == null ? "" : new String(body)));
        } catch (AuthFailureError authFailureError) {

        }
        rQueue.getCache().remove(completeURL);

        jsonObjectRequest.setShouldCache(false);
        // 20 s first timeout and up to five retries; Volley grows the timeout by the multiplier on
        // each retry, so 1f doubles it: 20, 40, 80 s and so on.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 5, 1f));
        rQueue.add(jsonObjectRequest);
    }
}
