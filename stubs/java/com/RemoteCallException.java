// Stand-in for the bundled ads SDK's failure of a remote call.
package com;

public class RemoteCallException extends Exception {
    public RemoteCallException(Throwable cause) {
        super(cause);
    }
}
