// Stand-in for the synthetic marker class protobuf's CodedInputStream passes to its private constructor.
package com;

public final class ConstructorMarker {
}
