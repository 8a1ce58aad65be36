// Stand-in for the bundled ads SDK's ad on screen: its request, response and click reporter.
package com;

public class ScreenOwner {
    public ClickReporter reporter;
    public RequestInfo request;
    public ResponseInfo response;
}
