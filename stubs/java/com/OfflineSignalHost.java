// Stand-in for the bundled ads SDK's offline signals store: its Context, event bus and upload settings.
package com;

import android.content.Context;

public class OfflineSignalHost {
    public Context context;
    public EventBus eventBus;
    public UploadInfo uploadInfo;

    public interface EventBus {
        void post(Object event);

        void log(LogEventType type);
    }

    public static class UploadInfo {
        public String clientId;
        public String region;
        public boolean wifiOnly;
    }
}
