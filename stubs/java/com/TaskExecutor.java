// Stand-in for the bundled ads SDK's background executor.
package com;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor, DataModule, SettingsModule {
}
