// Stand-in for the bundled ads SDK's Dagger module of an ad.
package com;

public class AdModule {
}
