// Stand-in for the bundled ads SDK's second copy of protobuf's InvalidProtocolBufferException.
package com;

public class ProtoParseException extends Exception {
    public ProtoParseException(String message) {
        super(message);
    }
}
