package com;

/**
 * String building helpers.
 */
public class StringUtils {
    /** A builder capacity: the text's length plus extra. */
    public static int builderCapacity(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }

    public static String assemble(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }
}
