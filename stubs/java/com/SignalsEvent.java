// Stand-in for the bundled ads SDK's event carrying a batch of offline signals.
package com;

public class SignalsEvent {
    public final SignalBatch batch;

    public SignalsEvent(SignalBatch batch) {
        this.batch = batch;
    }
}
