// Stand-in for the bundled ads SDK's fetcher of the SDK constants.
package com;

import android.content.Context;

public class SdkConstantsFetcher {
    public final Context context;
    public final RemoteFunction<?, ?> function;

    public SdkConstantsFetcher(Context context, RemoteFunction<?, ?> function) {
        this.context = context;
        this.function = function;
    }
}
