/*
 * Starts a payment and carries its result back. doPayment writes the order params, stage and
 * orientation to SdkStorage and opens the screen for the chosen method. handlePaymentResult copies
 * a result map into intent extras, returns RESULT_OK and finishes the screen. One lazily created
 * instance serves all callers, and since it holds no fields, flow state lives in SdkStorage.
 */
package com.dorlera.cashfreesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dorlera.cashfreesdk.api.CreateOrderApi;
import com.dorlera.cashfreesdk.util.SdkStorage;

import java.util.Map;

public class PaymentService {

    public static final int REQUEST_CODE = 9919;
    private static PaymentService instance;

    public static PaymentService getInstance() {
        if (instance == null) {
            instance = new PaymentService();
        }
        return instance;
    }

    public static String getPhonePePackage() {
        return "com.phonepe.app";
    }

    public boolean hasValidApp(Context context, String packageName) {
        try {
            // Flags 0 ask for basic info only. Success means the package is installed, and only
            // NameNotFoundException means it is absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public int getOrientation() {
        return SdkStorage.getInt("ORIENTATION");
    }

    // Keeps the order for the payment screen and starts it for result with REQUEST_CODE.
    public void doPayment(Activity context, Map<String, String> params, String stage, int orientation, CreateOrderApi.PaymentMethod method) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Each key gets the PARAMS. prefix, so orderId is stored as PARAMS.orderId, the key
            // that endPayment reads back.
            SdkStorage.putString("PARAMS." + param.getKey(), param.getValue());
        }
        SdkStorage.putString("STAGE", stage);
        SdkStorage.putInt("ORIENTATION", orientation);
        // Saved before the screen starts, so that its onCreate load sees these values.
        SdkStorage.saveStorage(context);
        // PHONE_PE and AMAZON each get their own screen; every other method goes to
        // GooglePayActivity.
        Class<?> screen = method == CreateOrderApi.PaymentMethod.PHONE_PE ? CFPhonePayActivity.class
                : method == CreateOrderApi.PaymentMethod.AMAZON ? AmazonPayActivity.class : GooglePayActivity.class;
        context.startActivityForResult(new Intent(context, screen), REQUEST_CODE);
    }

    public void handlePaymentResult(Activity activity, Map<String, String> result) {
        Intent data = new Intent();
        for (Map.Entry<String, String> entry : result.entrySet()) {
            data.putExtra(entry.getKey(), entry.getValue());
        }
        // Always RESULT_OK, even for FAILED or CANCELLED, so the caller has to read txStatus to
        // tell them apart.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
