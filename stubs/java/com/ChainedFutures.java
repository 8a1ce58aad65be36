// Stand-in for the bundled ads SDK's fluent future.
package com;

import java.util.concurrent.Executor;

public final class ChainedFutures<T> {
    public final PendingResult<T> future;

    private ChainedFutures(PendingResult<T> future) {
        this.future = future;
    }

    public static <T> ChainedFutures<T> from(PendingResult<T> future) {
        return new ChainedFutures<>(future);
    }

    public <O> ChainedFutures<O> transform(Transformer<? super T, ? extends O> fn, Executor executor) {
        return from(FutureUtils.chain(future, fn, executor));
    }

    public <X extends Throwable> PendingResult<T> catching(Class<X> type, Transformer<? super X, ? extends PendingResult<? extends T>> fallback, Executor executor) {
        return FutureUtils.catching(future, type, fallback, executor);
    }
}
