// Stand-in for the bundled ads SDK's ad response, built from a request parcel.
package com;

public class AdResponse {
}
