/*
 * Empty interface annotated so that parameters in its scope default to nonnull.
 */
package com;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonnullDefaults {
}
