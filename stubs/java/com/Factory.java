// Stand-in for the bundled ads SDK's Dagger factory: gives one dependency.
package com;

public interface Factory {
    Object get();
}
