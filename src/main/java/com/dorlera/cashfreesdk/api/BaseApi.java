package com.dorlera.cashfreesdk.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorlera.cashfreesdk.util.LocalStorage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class BaseApi {

    private static RequestQueue requestQueue;

    // One queue, and so one set of dispatcher threads, serves every call.
    protected static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    // The order params that PaymentService keeps under CASH_FREE.PARAMS, posted as the form body.
    protected Map<String, String> getOrderParams() {
        Object stored = LocalStorage.getInstance().get("CASH_FREE.PARAMS");
        return stored instanceof JSONObject ? toMap((JSONObject) stored) : new HashMap<String, String>();
    }

    // Each key of the object with its value as a string.
    public static Map<String, String> toMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }

    /**
     * Only the exact string "TEST" selects the test host. Any other value, including "test", gives
     * production.
     */
    protected String getBaseUrl(String Env){
        switch (Env){
            case "TEST":
                return "https://test.payments.example/";
            default:
                return "https://www.payments.example/";
        }
    }
}
