// Stand-in for the bundled ads SDK's failure of a mediation adapter.
package com;

public class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
