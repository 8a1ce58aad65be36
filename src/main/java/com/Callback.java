/*
 * Declares a single no-argument action for callers to run.
 */
package com;

public interface Callback {
   void execute();
}
