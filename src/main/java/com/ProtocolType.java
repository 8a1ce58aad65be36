/*
 * Four protocol kinds numbered 0 to 3. size() returns that number, and toString prints the class
 * name, identity hash, number and name.
 */
package com;

public enum ProtocolType implements SizedItem {
    UNKNOWN_PROTO(0),
    AFMA_SIGNALS(1),
    UNITY_SIGNALS(2),
    PARTNER_SIGNALS(3);
    
    public final int number;

    private ProtocolType(int number) {
        this.number = number;
    }

    @Override
    public final int size() {
        return this.number;
    }

    @Override
    public final String toString() {
        // The identity hash varies from run to run, so this text suits logs rather than parsing.
        return "<" + ProtocolType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
    }
}
