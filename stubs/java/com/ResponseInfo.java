// Stand-in for the bundled ads SDK's ad response; payload is the response's tracking payload.
package com;

public class ResponseInfo {
    public String payload;
}
