/*
 * Static table, sized to the number of MethodToInvoke values, from enum ordinals to case numbers 1
 * to 7; unset slots stay 0.
 */
package com;

// Maps ordinal positions to switch case numbers.
public final class ResultOrdinalMap {
    public static final int[] resultOrdinals = new int[ProtoMessage.MethodToInvoke.values().length];
    static {
        // Each write has its own try, so a NoSuchFieldError skips only that entry. Example:
        // ordinal 3 gets case 1 and ordinal 0 gets case 6.
        try { resultOrdinals[3] = 1; } catch (NoSuchFieldError e) {}
        try { resultOrdinals[4] = 2; } catch (NoSuchFieldError e) {}
        try { resultOrdinals[2] = 3; } catch (NoSuchFieldError e) {}
        try { resultOrdinals[5] = 4; } catch (NoSuchFieldError e) {}
        try { resultOrdinals[6] = 5; } catch (NoSuchFieldError e) {}
        try { resultOrdinals[0] = 6; } catch (NoSuchFieldError e) {}
        try { resultOrdinals[1] = 7; } catch (NoSuchFieldError e) {}
    }
}
