// Stand-in for protobuf's RopeByteString: a byte string made of several pieces, read in order.
package com;

public class ByteRope {
    /**
     * The pieces form a flat array here, unlike protobuf's RopeByteString, which joins a left and
     * a right ByteString.
     */
    public final BytePiece[] pieces;
    public final int totalLength;

    public ByteRope(BytePiece... pieces) {
        this.pieces = pieces;
        int length = 0;
        for (BytePiece piece : pieces) {
            length += piece.size();
        }
        this.totalLength = length;
    }
}
