/*
 * Callback that receives two strings together in a single call.
 */
package com;

public interface StringPairCallback
 {
    void onStringPair(String androidId, String serviceId) ;
}
