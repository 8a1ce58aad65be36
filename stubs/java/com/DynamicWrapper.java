// Stand-in for Google Play services' ObjectWrapper: an object handed across a binder.
package com;

public class DynamicWrapper<T> {
    /**
     * The value sits in a plain public field, unlike Play services' ObjectWrapper, which is an
     * IObjectWrapper binder stub.
     */
    public final T value;

    public DynamicWrapper(T value) {
        this.value = value;
    }
}
