// Stand-in for the bundled ads SDK's settings.
package com;

public interface Settings {
}
