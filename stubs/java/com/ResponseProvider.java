// Stand-in for the bundled ads SDK's provider of ad responses.
package com;

public interface ResponseProvider<T> {
}
