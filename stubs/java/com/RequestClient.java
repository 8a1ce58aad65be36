// Stand-in for the bundled ads SDK's ad request client.
package com;

public interface RequestClient extends SessionStore {
}
