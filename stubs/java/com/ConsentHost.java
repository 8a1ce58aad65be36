// Stand-in for the bundled ads SDK's holder of the consent state.
package com;

public interface ConsentHost {
    void update();
}
