// Stand-in for the bundled ads SDK's loaded ad configuration.
package com;

public class LoaderResult {
}
