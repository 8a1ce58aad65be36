// Stand-in for Google Play services' ObjectWrapper: an object handed across a binder.
package com;

public class WrappedObject<T> {
    public final T value;

    public WrappedObject(T value) {
        this.value = value;
    }
}
