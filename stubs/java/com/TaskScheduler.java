// Stand-in for the bundled ads SDK's scheduled executor.
package com;

public interface TaskScheduler {
}
