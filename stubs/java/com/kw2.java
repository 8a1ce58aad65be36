// Stand-in for the bundled ads SDK's renamed javax.inject.Provider.
package com;

public interface kw2<T> {
    T get();
}
