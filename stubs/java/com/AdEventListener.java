// Stand-in for the bundled ads SDK's listener of ad events.
package com;

public interface AdEventListener {
}
