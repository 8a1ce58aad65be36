// Stand-in for the bundled ads SDK's Dagger binding factory: gives one dependency.
package com;

public interface BindingFactory {
    Object get();
}
