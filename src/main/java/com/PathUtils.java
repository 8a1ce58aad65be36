package com;

public class PathUtils {

    /** Appends the name and the extension to the folder held by the builder. */
    public static String buildPath(StringBuilder folder, String name, String extension) {
        return folder.append(name).append(extension).toString();
    }
}
