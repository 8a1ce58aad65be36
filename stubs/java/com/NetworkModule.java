// Stand-in for the bundled ads SDK's Dagger module for the network.
package com;

public interface NetworkModule {
}
