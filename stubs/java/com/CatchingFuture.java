// Stand-in for the bundled ads SDK's future that replaces a failure of one type by a value.
package com;

import java.util.concurrent.Executor;

public final class CatchingFuture {
    public static <T, X extends Throwable> PendingResult<T> create(PendingResult<? extends T> in, Class<X> type, Transformer<? super X, ? extends T> fallback, Executor executor) {
        return FutureUtils.catching(in, type, failure -> FutureUtils.done(fallback.transform(failure)), executor);
    }
}
