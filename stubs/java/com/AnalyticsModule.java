// Stand-in for the bundled ads SDK's Dagger module for analytics.
package com;

public interface AnalyticsModule {
}
