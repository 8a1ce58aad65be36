// Stand-in for one of the bundled ads SDK's generated Dagger module factories.
package com;

public class FirstFactory {
}
