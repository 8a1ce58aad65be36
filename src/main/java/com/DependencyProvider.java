/*
 * Each get() returns a new DependencyImpl made by the static provideDependency, which also passes
 * it through Checks.checkNotNull.
 */
package com;

import dagger.internal.Factory;

public final class DependencyProvider implements Factory {
    public static Dependency provideDependency() {
        DependencyImpl dependency = new DependencyImpl();
        Checks.checkNotNull(dependency, "Cannot return null from a non-@Nullable @Provides method");
        return dependency;
    }

    @Override
    public final Object get() {
        return provideDependency();
    }
}
