// Stand-in for the bundled ads SDK's mediation adapter with its listener, by key.
package com;

public class AdapterWrapper<A, B> {
    public final A adapter;
    public final B instance;
    public final String key;

    public AdapterWrapper(A adapter, B instance, String key) {
        this.adapter = adapter;
        this.instance = instance;
        this.key = key;
    }
}
