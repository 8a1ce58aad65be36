// Stand-in for the bundled ads SDK's callback that only logs a failure.
package com;

public class LoggingCallback implements ResultCallback<Object> {
    public final String label;

    public LoggingCallback(String label) {
        this.label = label;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable throwable) {
        CommonUtils.logError(label, throwable);
    }
}
