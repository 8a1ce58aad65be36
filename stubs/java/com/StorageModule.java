// Stand-in for the bundled ads SDK's Dagger module for storage.
package com;

public interface StorageModule {
}
