// Stand-in for one of the bundled ads SDK's injected dependencies.
package com;

public interface RfDependency {
}
