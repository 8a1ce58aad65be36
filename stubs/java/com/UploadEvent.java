// Stand-in for the bundled ads SDK's event carrying an upload request.
package com;

public class UploadEvent {
    public final UploadRequest request;

    public UploadEvent(UploadRequest request) {
        this.request = request;
    }
}
