// Stand-in for protobuf's UnknownFieldSchema.
package com;

public abstract class UnknownFieldHandler<UT, UB> {
}
