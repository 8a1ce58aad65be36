// Stand-in for the bundled ads SDK's loader configuration.
package com;

public interface LoaderConfig extends ComponentFactory {
}
