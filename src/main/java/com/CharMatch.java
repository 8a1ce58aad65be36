package com;

/**
 * A character of the old text and the equal character of the new text it moves to.
 */
public class CharMatch {
    public int oldIndex;
    public int newIndex;
}
