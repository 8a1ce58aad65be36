// Stand-in for the bundled ads SDK's executors.
package com;

import android.os.AsyncTask;
import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor BACKGROUND = AsyncTask.THREAD_POOL_EXECUTOR;
}
