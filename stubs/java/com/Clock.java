// Stand-in for the bundled ads SDK's wall clock.
package com;

public interface Clock extends DataModule {
    long currentTimeMillis();
}
