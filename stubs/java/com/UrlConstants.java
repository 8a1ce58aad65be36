// Stand-in for the bundled ads SDK's URL flags; the path flag is empty here.
package com;

import javax.inject.Provider;

public final class UrlConstants {
    public static Provider<String> pathProvider = () -> "";
}
