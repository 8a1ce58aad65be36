// Stand-in for the bundled ads SDK's service built from its dependencies.
package com;

import android.content.Context;
import java.util.concurrent.Executor;

public class SoService {
    public SoService(CuDependency cu, Context context, Executor executor, RfDependency rf, R82Dependency r82) {
    }
}
