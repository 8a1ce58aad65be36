package com;

import javax.inject.Provider;

public final class NonNullStringProvider implements Provider {

    // The settings argument is not kept; the value is read from the shared holder.
    public NonNullStringProvider(AppSettings settings) {
    }

    @Override
    public final Object get() {
        String value = ConfigHolder.INSTANCE.stringValue;
        // Fails on null with this message rather than handing out null.
        Checks.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
