// Stand-in for the bundled ads SDK's runner that hands a done future's result to a callback.
package com;

import java.util.concurrent.ExecutionException;

public class CallbackRunner implements Runnable {
    public final PendingResult<?> future;
    public final ResultCallback<Object> callback;

    public CallbackRunner(PendingResult<?> future, ResultCallback<Object> callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.onSuccess(future.get());
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
        } catch (InterruptedException e) {
            callback.onFailure(e);
        }
    }
}
