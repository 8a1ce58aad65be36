// Stand-in for the bundled ads SDK's ad response.
package com;

public class AdResponse {
}
