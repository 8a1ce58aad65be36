// Stand-in for the bundled ads SDK's shared holder of a configured string.
package com;

public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();

    public String stringValue;
}
