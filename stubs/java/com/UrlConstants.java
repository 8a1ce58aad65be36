// Stand-in for the bundled ads SDK's URL flags; the path flag is empty here.
package com;

public final class UrlConstants {
    public static Provider2<String> pathProvider = () -> "";
}
