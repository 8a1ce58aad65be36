// Stand-in for the bundled ads SDK's set of ad callbacks, with the builder of its component.
package com;

public final class CallbackSet {
    public abstract static class CallbackFactory extends AppComponent.Builder {
    }
}
