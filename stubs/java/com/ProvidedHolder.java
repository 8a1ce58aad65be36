// Stand-in for the bundled ads SDK's provided holder.
package com;

public class ProvidedHolder {
}
