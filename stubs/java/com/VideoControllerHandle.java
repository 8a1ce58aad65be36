// Stand-in for the bundled ads SDK's video controller of an ad.
package com;

public interface VideoControllerHandle {
}
