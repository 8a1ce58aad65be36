// Stand-in for the bundled ads SDK's failure that says to try the other fetcher.
package com;

public class ResultPlaceholder extends Exception {
    public final int code;

    public ResultPlaceholder(int code) {
        this.code = code;
    }
}
