// Stand-in for the bundled ads SDK's Dagger provider of a dependency.
package com;

public interface DependencyProvider2<T> {
    T get();
}
