// Stand-in for the Google Pay payments client: ready when the Google Pay app is installed; a
// payment starts that app for result.
package c.b.a.b.a.a.a.b.a;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;

import java.security.NoSuchAlgorithmException;

public class b_2 {
    static final String PACKAGE = "com.google.android.apps.nbu.paisa.user";

    public Task<Boolean> a(Activity activity, String isReadyToPayRequest) throws NoSuchAlgorithmException {
        try {
            activity.getPackageManager().getPackageInfo(PACKAGE, 0);
            return new Task<>(true, null);
        } catch (PackageManager.NameNotFoundException e) {
            return new Task<>(false, null);
        }
    }

    public void b(Activity activity, String paymentDataRequest, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setPackage(PACKAGE);
        activity.startActivityForResult(intent.putExtra("paymentData", paymentDataRequest), requestCode);
    }
}
