/*
 * Probes for libcore.io.Memory and Robolectric by name once, when the class loads.
 * isAndroidRuntime is true only when the first class is found and the second is not.
 */
package com;

public final class PlatformDetector {
    public static final Class<?> MEMORY_CLASS;
    public static final boolean ROBOLECTRIC_PRESENT;


    static {
        Class<?> memoryClass;
        Class<?> robolectricClass = null;
        try {
            // Catching Throwable makes any loading failure, not just a missing class, count as
            // absent.
            memoryClass = Class.forName("libcore.io.Memory");
        } catch (Throwable th) {
            memoryClass = null;
        }
        MEMORY_CLASS = memoryClass;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable th2) {
        }
        ROBOLECTRIC_PRESENT = robolectricClass != null;
    }

    public static boolean isAndroidRuntime() {
        return MEMORY_CLASS != null && !ROBOLECTRIC_PRESENT;
    }
}
