/*
 * Creates the loader for a request in one pass. It puts the request and bundle into the shared
 * component builder and builds a component from it. It then attaches that component, the data
 * module and the session store to a new task builder from the config, and returns the built task's
 * loader.
 */
package com;

import android.os.Bundle;

public final class ConfigLoader extends BaseLoader<LoaderResult> {
    public final AppComponent.Builder componentBuilder;
    public final BaseConfig baseConfig;
    public final SessionStore sessionStore;
    public final DataModule dataModule;

    public ConfigLoader(BaseConfig baseConfig, SessionStore sessionStore,
                        AppComponent.Builder builder, DataModule dataModule) {
        this.baseConfig = baseConfig;
        this.sessionStore = sessionStore;
        this.componentBuilder = builder;
        this.dataModule = dataModule;
    }

    @Override
    public final PendingResult<LoaderResult> onCreateLoader(RequestInfo requestInfo, Bundle bundle) {
        TaskBuilder taskBuilder = this.baseConfig.taskBuilder();
        AppComponent.Builder builder = this.componentBuilder;
        // The builder is a field reused across calls, so each call overwrites the previous request
        // and args before build runs.
        builder.request = requestInfo;
        builder.args = bundle;
        taskBuilder.component = builder.build();
        taskBuilder.setDataModule(this.dataModule);
        taskBuilder.setSessionStore(this.sessionStore);
        return taskBuilder.build().getInner().getLoader();
    }
}
