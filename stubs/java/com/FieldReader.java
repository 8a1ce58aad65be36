// Stand-in for protobuf's Reader interface (fields read for a Schema).
package com;

public interface FieldReader {
}
