// Stand-in for the bundled ads SDK's settable future: set once, then runs its listeners.
package com;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class BaseFuture<T> implements PendingResult<T> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private T value;
    private Throwable failure;

    public void set(T value) {
        complete(value, null);
    }

    public void setException(Throwable failure) {
        complete(null, failure);
    }

    /** Completes this future as the given one completes. */
    public void setFrom(PendingResult<? extends T> from) {
        from.addListener(() -> {
            try {
                set(from.get());
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (Throwable t) {
                setException(t);
            }
        }, Runnable::run);
    }

    private void complete(T value, Throwable failure) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) return;
            done = true;
            this.value = value;
            this.failure = failure;
            notifyAll();
            toRun = new ArrayList<>(listeners);
        }
        for (Runnable listener : toRun) listener.run();
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public synchronized T get() throws InterruptedException, ExecutionException {
        while (!done) wait();
        if (failure != null) throw new ExecutionException(failure);
        return value;
    }
}
