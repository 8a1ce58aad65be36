// Stand-in for the bundled ads SDK's defaults.
package com;

public class DefaultsImpl {
}
