// Stand-in for the bundled ads SDK's ad request of a loader.
package com;

public class AdRequestInfo extends RequestInfo {
}
