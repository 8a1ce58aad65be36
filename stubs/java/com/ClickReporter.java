// Stand-in for the bundled ads SDK's reporter of ad clicks.
package com;

public interface ClickReporter {
    void report(RequestInfo request, ResponseInfo response, boolean immediate, String label, String value, String payload);
}
