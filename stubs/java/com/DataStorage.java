// Stand-in for the bundled ads SDK's data storage.
package com;

public interface DataStorage {
}
