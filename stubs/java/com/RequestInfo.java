// Stand-in for the bundled ads SDK's ad request.
package com;

public class RequestInfo {
}
