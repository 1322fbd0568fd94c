// Stand-in for the Google Pay payment data reader: the payment data an Intent carries back.
package c.b.a.b.a.a.a.b.a;

import android.content.Intent;

public class e {
    static final String EXTRA = "paymentData";

    public static String a(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA);
    }
}
