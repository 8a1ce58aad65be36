// Stand-in for protobuf's MessageLite default instance as the extension schema names it.
package com;

public interface MessageTemplate {
}
