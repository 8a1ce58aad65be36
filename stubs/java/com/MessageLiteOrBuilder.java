// Stand-in for protobuf's MessageLiteOrBuilder.
package com;

public interface MessageLiteOrBuilder {
}
