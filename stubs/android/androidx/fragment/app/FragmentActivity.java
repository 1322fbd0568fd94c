// Stand-in for androidx.fragment's FragmentActivity, which no reachable registry serves as a jar:
// a plain Activity, as the app uses nothing of its own.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Empty here; androidx's version adds getSupportFragmentManager.
 */
public class FragmentActivity extends Activity {
}
