// Stand-in for the analytics SDK's event logger (an analytics service, not rebuilt): events are
// written to the Android log, nothing is sent.
package com.facebook.d0;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class g {
    static boolean activated;

    public static void a(Application application) {
        activated = true;
    }

    public static g b(Context context) {
        return new g();
    }

    public void a(String eventName) {
        Log.i("AppEvents", eventName + (activated ? "" : " (not activated)"));
    }
}
