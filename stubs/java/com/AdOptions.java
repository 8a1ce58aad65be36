// Stand-in for the bundled ads SDK's flag names.
package com;

public enum AdOptions {
    SUPPRESS_SHOWN_CALLBACK
}
