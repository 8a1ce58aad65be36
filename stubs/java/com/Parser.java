// Stand-in for protobuf's Parser.
package com;

public interface Parser<M> {
}
