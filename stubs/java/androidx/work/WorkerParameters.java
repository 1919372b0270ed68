// Stand-in for androidx.work's WorkerParameters: what WorkManager hands a job it starts.
package androidx.work;

/**
 * Has no members, unlike WorkManager's WorkerParameters, which offers getters such as
 * getInputData().
 */
public final class WorkerParameters {
}
