// Stand-in for the bundled ads SDK's store of the session's state.
package com;

public interface SessionStore {
}
