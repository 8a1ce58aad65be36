// Stand-in for protobuf's ByteString.ByteIterator interface: an iterator that can hand out raw bytes.
package com;

import java.util.Iterator;

/**
 * Items come out as Object here, whereas protobuf's ByteIterator extends Iterator<Byte>.
 */
public interface ByteStream extends Iterator<Object> {
    byte nextByte();
}
