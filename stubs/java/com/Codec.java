// Stand-in for the bundled ads SDK's codec of a JavaScript function's arguments or result.
package com;

public interface Codec<T> {
}
