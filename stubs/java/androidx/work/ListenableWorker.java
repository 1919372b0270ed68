// Stand-in for androidx.work's ListenableWorker: a WorkManager job and its Result.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    /** The job's context and parameters; the app's job reads neither. */
    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
    }

    /** How a job ended. */
    public abstract static class Result {
        /**
         * Only Success exists here; the library also has failure and retry results.
         */
        public static final class Success extends Result {
            public Success() {
            }
        }
    }
}
