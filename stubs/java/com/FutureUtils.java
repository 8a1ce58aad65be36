// Stand-in for the bundled ads SDK's future chaining helpers.
package com;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureUtils {
    public static <I, O> PendingResult<O> chain(PendingResult<I> in, Transformer<? super I, ? extends O> fn, Executor executor) {
        return chainAsync(in, value -> done(fn.transform(value)), executor);
    }

    public static <I, O> PendingResult<O> chainAsync(PendingResult<I> in, Transformer<? super I, ? extends PendingResult<O>> fn, Executor executor) {
        BaseFuture<O> out = new BaseFuture<>();
        in.addListener(() -> {
            try {
                out.setFrom(fn.transform(in.get()));
            } catch (ExecutionException e) {
                out.setException(e.getCause());
            } catch (Throwable t) {
                out.setException(t);
            }
        }, executor);
        return out;
    }

    /** A failure of the given type is replaced by the future the fallback gives. */
    public static <T, X extends Throwable> PendingResult<T> catching(PendingResult<? extends T> in, Class<X> type, Transformer<? super X, ? extends PendingResult<? extends T>> fallback, Executor executor) {
        BaseFuture<T> out = new BaseFuture<>();
        in.addListener(() -> {
            try {
                out.set(in.get());
            } catch (ExecutionException e) {
                try {
                    if (!type.isInstance(e.getCause())) throw e.getCause();
                    out.setFrom(fallback.transform(type.cast(e.getCause())));
                } catch (Throwable t) {
                    out.setException(t);
                }
            } catch (Throwable t) {
                out.setException(t);
            }
        }, executor);
        return out;
    }

    public static <T> PendingResult<T> done(T value) {
        BaseFuture<T> future = new BaseFuture<>();
        future.set(value);
        return future;
    }
}
