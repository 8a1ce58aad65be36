/*
 * Holds a required ProtoRegistry plus mutable timestamp, status and payload fields; a null
 * registry throws NullPointerException.
 */
package com;

public final class ProtoHolder {
    public ProtoHolder(ProtoRegistry request) {

        if (request == null) {
            throw null;
        }

        this.request = request;
    }

    public long timestamp;

    public int status;
    public Object payload;

    public final ProtoRegistry request;
}
