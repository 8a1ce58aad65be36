/*
 * Two empty interfaces nested in one container interface; neither declares any methods.
 */
package com;

public interface ListenerContracts {
    public interface FirstListener{
    }
    public interface SecondListener{
    }
}
