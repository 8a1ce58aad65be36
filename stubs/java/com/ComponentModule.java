// Stand-in for the bundled ads SDK's Dagger module with a component builder.
package com;

public final class ComponentModule {
    public abstract static class Builder extends AppComponent.Builder {
    }
}
