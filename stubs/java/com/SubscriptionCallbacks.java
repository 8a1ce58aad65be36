// Stand-in for the bundled ads SDK's handler of subscription events (none are handled here).
package com;

public final class SubscriptionCallbacks {
    public static void onEvent(Object event) {
    }
}
