// Stand-in for the bundled ads SDK's builder of a configuration-loading task.
package com;

public abstract class TaskBuilder {
    public AppComponent component;

    public abstract void setDataModule(DataModule dataModule);

    public abstract void setSessionStore(SessionStore sessionStore);

    public abstract Task build();

    public interface Task {
        Task getInner();

        PendingResult<LoaderResult> getLoader();
    }
}
