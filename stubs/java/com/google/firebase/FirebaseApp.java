// Stand-in for FirebaseApp: the one default app.
package com.google.firebase;

public class FirebaseApp {
    /**
     * Always present here; Firebase throws IllegalStateException when no default app was
     * initialized.
     */
    private static final FirebaseApp app = new FirebaseApp();

    public static FirebaseApp getInstance() {
        return app;
    }
}
