// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder under the spelling the code calls (d.d.d.e0.m).
package d.d.d.e0;

public class m {

    public m(b_2 builder, Object unused) {
    }

    public static class b_2 {
        /** The minimum fetch interval in seconds. */
        public long b;
    }
}
