// Stand-in for Play services' Task: a finished result or failure whose listeners run on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;

import d.d.a.b.n.d_2;
import d.d.a.b.n.i;
import d.d.a.b.n.k;

import java.util.concurrent.Executor;

/**
 * The stand-ins finish their work before they hand out a task. A listener runs on the executor
 * given, or else on the main looper (k.a), as a message posted when it is added.
 */
public abstract class Task<T> implements i<T> {
    private final T result;
    private final Exception exception;

    protected Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return getResult();
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        k.a.execute(() -> listener.onComplete(this));
        return this;
    }

    @SuppressWarnings("unchecked")
    public Task<T> addOnCompleteListener(d_2<? super T> listener) {
        return c(k.a, (d_2<T>) listener);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return e(k.a, listener);
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return d(k.a, listener);
    }

    @Override
    public Task<T> b(Activity activity, d_2<T> listener) {
        return c(k.a, listener);
    }

    @Override
    public Task<T> c(Executor executor, d_2<T> listener) {
        executor.execute(() -> listener.a(this));
        return this;
    }

    @Override
    public Task<T> d(Executor executor, OnFailureListener listener) {
        if (exception != null) {
            executor.execute(() -> listener.onFailure(exception));
        }
        return this;
    }

    @Override
    public Task<T> e(Executor executor, OnSuccessListener<? super T> listener) {
        if (exception == null) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    @Override
    public T j() {
        return getResult();
    }

    @Override
    public <X extends Throwable> T k(Class<X> exceptionType) throws X {
        return getResult(exceptionType);
    }

    @Override
    public boolean m() {
        return isSuccessful();
    }
}
