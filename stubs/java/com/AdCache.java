// Stand-in for the bundled ads SDK's ad response cache.
package com;

public interface AdCache {
}
