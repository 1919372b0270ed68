// Stand-in for Play services' Tasks: the finished tasks that the stand-ins hand out.
package com.google.android.gms.tasks;

public class Tasks {

    public static <T> Task<T> forResult(T result) {
        return new Task<T>(result, null) {
        };
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<T>(null, exception) {
        };
    }
}
