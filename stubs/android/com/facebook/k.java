// Stand-in for the analytics SDK's entry point (an analytics service, not rebuilt): c(Context)
// initialises it by keeping the application context.
package com.facebook;

import android.content.Context;

public class k {
    static Context context;

    public static void c(Context applicationContext) {
        context = applicationContext;
    }
}
