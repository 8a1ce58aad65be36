// Stand-in for the bundled ads SDK's host of a shown ad, with the targets it subscribes and
// releases.
package com;

import java.util.function.Consumer;

import javax.inject.Provider;

public abstract class HostFragmentImpl implements HostFragment {
    public Provider<Target> attachTargetProvider;
    public Provider<Target> detachTargetProvider;

    public interface Target {
        void register(Consumer<Object> callback);

        void release();
    }
}
