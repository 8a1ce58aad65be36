// Stand-in for the bundled ads SDK's ad request configuration.
package com;

public interface AdsRequestConfig {
}
