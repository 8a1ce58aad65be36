// Stand-in for the bundled ads SDK's immediate futures.
package com;

public final class FutureUtil {
    public static class FailedFuture<T> extends BaseFuture<T> {
        public FailedFuture(Throwable failure) {
            setException(failure);
        }
    }
}
