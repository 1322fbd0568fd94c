// Stand-in for androidx.appcompat's AppCompatActivity, which no reachable registry serves as a jar:
// a plain Activity, as the app uses nothing of its own.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Empty here; androidx's version adds support action bar methods.
 */
public class AppCompatActivity extends FragmentActivity {
}
