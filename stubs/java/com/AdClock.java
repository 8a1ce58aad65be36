// Stand-in for the bundled ads SDK's clock.
package com;

public interface AdClock {
    long currentTime();
}
