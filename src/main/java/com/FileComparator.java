/*
 * Passes the arguments to Long.compare in reverse to sort descending; missing files report 0 and
 * so sort last.
 */
package com;

import java.io.File;
import java.util.Comparator;

/** Orders files newest first, by last-modified time. */
public class FileComparator implements Comparator<File> {

    @Override
    public int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
