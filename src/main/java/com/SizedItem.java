/*
 * Something that reports its size as an int; MutableFlagLinkedMap refuses to hash such values.
 */
package com;

public interface SizedItem {
    int size();
}
