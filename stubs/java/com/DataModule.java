// Stand-in for the bundled ads SDK's Dagger module for data.
package com;

public interface DataModule {
}
