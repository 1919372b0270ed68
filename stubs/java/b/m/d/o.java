// Stand-in for androidx.fragment.app.FragmentManager (obfuscated b.m.d.o): hands transactions to the activity's platform FragmentManager.
package b.m.d;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class o {
    final android.app.FragmentManager platform;

    public o(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platform.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        return (Fragment) platform.findFragmentByTag(tag);
    }
}
