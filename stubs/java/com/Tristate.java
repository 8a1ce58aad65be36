// Stand-in for the bundled ads SDK's three-state enum of a signal's success.
package com;

public enum Tristate {
    ENUM_FALSE(0), ENUM_TRUE(1), ENUM_UNKNOWN(1000);

    public final int number;

    Tristate(int number) {
        this.number = number;
    }

    /** The constant with this number, or null. */
    public static Tristate forNumber(int number) {
        for (Tristate value : values()) {
            if (value.number == number) return value;
        }
        return null;
    }
}
