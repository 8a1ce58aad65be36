// Stand-in for the bundled ads SDK's listenable future: a result that arrives later.
package com;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public interface PendingResult<T> {
    T get() throws InterruptedException, ExecutionException;

    void addListener(Runnable listener, Executor executor);
}
