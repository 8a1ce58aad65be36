/*
 * Holds one shared DefaultsImpl, created when the class is initialized.
 */
package com;

public final class Defaults {
    public static final DefaultsImpl INSTANCE = new DefaultsImpl();
}
