// Stand-in for the bundled ads SDK's provided dependency.
package com;

public interface Dependency {
}
