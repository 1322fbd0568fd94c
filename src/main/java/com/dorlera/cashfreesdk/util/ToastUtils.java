/*
 * Shows the given text as a short toast in the given context and returns at once.
 */
package com.dorlera.cashfreesdk.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(final Context context, final String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
