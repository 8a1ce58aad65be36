// Stand-in for the bundled ads SDK's configuration data.
package com;

public interface ConfigData {
}
