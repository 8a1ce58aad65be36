// Stand-in for the bundled ads SDK's loader of an ad configuration.
package com;

import android.os.Bundle;

public abstract class BaseLoader<T> {
    public abstract PendingResult<T> onCreateLoader(RequestInfo request, Bundle args);
}
