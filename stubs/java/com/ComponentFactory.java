// Stand-in for the bundled ads SDK's maker of component builders.
package com;

public interface ComponentFactory {
    ComponentBuilder newComponentBuilder();
}
