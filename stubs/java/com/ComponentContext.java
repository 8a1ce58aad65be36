// Stand-in for the bundled ads SDK's context of a Dagger component.
package com;

public interface ComponentContext {
}
