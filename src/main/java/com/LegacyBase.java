/*
 * Deprecated abstract BaseAd subtype that only adds an empty nested Callback interface.
 */
package com;

@Deprecated
public abstract class LegacyBase extends BaseAd {
    public interface Callback {
    }
}
