// Stand-in for the bundled ads SDK's provider of one value.
package com;

public interface ValueProvider<T> {
    T get();
}
