// Stand-in for the bundled ads SDK's function applied to a future's result.
package com;

public interface Transformer<I, O> {
    O transform(I input) throws Exception;
}
