// Stand-in for the bundled ads SDK's offline signals upload request message.
package com;

public class UploadRequest extends ProtoMessage {
    public static final UploadRequest defaultInstance = new UploadRequest();

    public String clientId = "";
    public String region = "";
    public int networkType;

    @Override
    public Builder newBuilder() {
        return new UploadRequestBuilder();
    }

    public static class UploadRequestBuilder extends Builder {
        public UploadRequestBuilder() {
            super(new UploadRequest());
        }

        private UploadRequest mutable() {
            if (built) {
                copyOnWrite();
                built = false;
            }
            return (UploadRequest) message;
        }

        public UploadRequestBuilder setClientId(String clientId) {
            mutable().clientId = clientId;
            return this;
        }

        public UploadRequestBuilder setRegion(String region) {
            mutable().region = region;
            return this;
        }

        public UploadRequestBuilder setNetworkType(int networkType) {
            mutable().networkType = networkType;
            return this;
        }
    }
}
