// Stand-in for protobuf's Parser.
package com;

public interface ot2<M> {
}
