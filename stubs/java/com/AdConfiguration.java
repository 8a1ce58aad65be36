// Stand-in for the bundled ads SDK's options of an ad.
package com;

public class AdConfiguration {
}
