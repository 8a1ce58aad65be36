// Stand-in for the bundled ads SDK's Dagger provider.
package com;

public interface Provider2<T> {
    T get();
}
