// Stand-in for the bundled ads SDK's renamed Dagger Factory.
package com;

public interface dw2<T> extends kw2<T> {
}
