// Stand-in for the bundled ads SDK's loaded ad.
package com;

public class LoadedAd {
}
