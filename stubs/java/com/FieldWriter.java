// Stand-in for protobuf's Writer interface as the extension schema names it.
package com;

public interface FieldWriter {
}
