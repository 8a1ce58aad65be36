// Stand-in for the bundled ads SDK's configuration of the app's ads.
package com;

public interface AppContext extends BaseConfig {
}
