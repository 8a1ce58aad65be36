// Stand-in for the bundled ads SDK's binding of a legacy component.
package com;

public interface Binding {
}
