// Stand-in for the bundled ads SDK's fallback that rethrows the cause of an ExecutionException.
package com;

import java.util.concurrent.ExecutionException;

public final class ErrorMapper {
    public static final Transformer<ExecutionException, Object> mapper = e -> {
        throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
    };
}
