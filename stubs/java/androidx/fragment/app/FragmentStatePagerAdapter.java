// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter under its own name: the same as b.m.d.s.
package androidx.fragment.app;

import b.m.d.s;

public abstract class FragmentStatePagerAdapter extends s {
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    public FragmentStatePagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }
}
