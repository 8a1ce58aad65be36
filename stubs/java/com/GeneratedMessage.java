// Stand-in for protobuf's GeneratedMessageLite: holds the cached serialized size.
package com;

public abstract class GeneratedMessage extends AbstractMessageLite {
    /** The cached serialized size; -1 until computed. */
    public int zzifp = -1;
}
