// Stand-in for the bundled ads SDK's future callback.
package com;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable throwable);
}
