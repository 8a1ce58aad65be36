// Stand-in for the bundled ads SDK's Dagger module of the overlay launcher.
package com;

public class OverlayLauncherModule {
}
