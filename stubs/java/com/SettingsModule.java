// Stand-in for the bundled ads SDK's Dagger module for settings.
package com;

public interface SettingsModule {
}
