// Stand-in for androidx.fragment.app.Fragment: a platform Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
