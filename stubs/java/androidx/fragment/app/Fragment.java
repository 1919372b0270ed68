// Stand-in for androidx.fragment.app.Fragment: a platform Fragment that also answers to the obfuscated names the code uses.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    /** The arguments (mArguments), kept in step with setArguments. */
    public Bundle i;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        i = args;
    }

    /** setArguments */
    public void v0(Bundle args) {
        setArguments(args);
    }

    /** isAdded */
    public final boolean H() {
        return isAdded();
    }

    /** getContext */
    public final Context o() {
        return getContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        O(context);
    }

    /** onAttach: called from onAttach, for subclasses that override this spelling. */
    public void O(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R(savedInstanceState);
    }

    /** onCreate: called from onCreate, for subclasses that override this spelling. */
    public void R(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return U(inflater, container, savedInstanceState);
    }

    /** onCreateView: called from onCreateView, for subclasses that override this spelling; no view by default. */
    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
