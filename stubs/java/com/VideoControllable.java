// Stand-in for the bundled ads SDK's source of a video controller.
package com;

public interface VideoControllable {
    VideoControllerHandle getVideoController() throws AdException;
}
