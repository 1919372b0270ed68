/*
 * Defines a WorkManager worker whose doWork only writes a debug log line and returns success, so
 * each run finishes at once and is never retried.
 */
package id.dev.bukhari.libs.fcm;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {
	public MyWorker(Context context, WorkerParameters params) {
		super(context, params);
	}

	@Override
	public ListenableWorker.Result doWork() {
		Log.d("MyWorker", "Performing long running task in scheduled job");
		return new ListenableWorker.Result.Success();
	}
}
