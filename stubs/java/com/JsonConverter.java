// Stand-in for the bundled ads SDK's converter between values and JSON.
package com;

public interface JsonConverter {
}
