// Stand-in for the bundled ads SDK's listener with the executor it runs on.
package com;

public class ListenerEntry<T> {
}
