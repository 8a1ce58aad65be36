// Stand-in for the bundled ads SDK's listener of an ad overlay.
package com;

public interface OverlayListener {
}
