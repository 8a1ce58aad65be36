// Stand-in for the bundled ads SDK's failure of an ad call.
package com;

public class AdException extends Exception {
    public AdException(Throwable cause) {
        super(cause);
    }
}
