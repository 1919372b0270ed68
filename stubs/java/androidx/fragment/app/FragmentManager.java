// Stand-in for androidx.fragment.app.FragmentManager under its own name: the same as b.m.d.o.
package androidx.fragment.app;

import b.m.d.o;

public class FragmentManager extends o {
    public FragmentManager(android.app.FragmentManager platform) {
        super(platform);
    }
}
