// Stand-in for the bundled ads SDK's work done with a database.
package com;

public interface DbCallable {
    Object apply(Object database);
}
