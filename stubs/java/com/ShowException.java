// Stand-in for the bundled ads SDK's failure to show an ad.
package com;

public class ShowException extends Exception {
    public ShowException(String message) {
        super(message);
    }

    public ShowException(Throwable cause) {
        super(cause);
    }
}
