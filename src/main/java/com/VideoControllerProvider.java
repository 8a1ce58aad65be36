/*
 * Gives callers a handle to a video controller.
 */
package com;

public interface VideoControllerProvider {
  public VideoControllerHandle getVideoController();
}
