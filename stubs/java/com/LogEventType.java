// Stand-in for the bundled ads SDK's names of logged events.
package com;

public enum LogEventType {
    OFFLINE_UPLOAD
}
