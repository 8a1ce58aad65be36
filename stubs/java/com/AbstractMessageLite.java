// Stand-in for protobuf's AbstractMessageLite.
package com;

public abstract class AbstractMessageLite implements MessageLite {
}
