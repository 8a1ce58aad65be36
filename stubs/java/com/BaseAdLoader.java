// Stand-in for the bundled ads SDK's loader of an ad.
package com;

import android.os.Bundle;

public abstract class BaseAdLoader<T> {
    public abstract PendingResult<T> createLoader(AdRequestInfo request, Bundle extras);
}
