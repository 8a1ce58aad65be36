// Stand-in for the Google Mobile Ads SDK's AdListener (banner), under the renamed name the app
// uses: a() closed, b(int) failed to load with an error code, e() left application, f() loaded,
// g() opened.
package com;

public abstract class go {
    public void a() {
    }

    public void b(int errorCode) {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }
}
