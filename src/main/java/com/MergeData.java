/*
 * Holds per-clip merge data as six lists that must be added to, removed from and reordered
 * together, since only the shared index ties a path to its times, temp path and size.
 */
package com;

import java.util.ArrayList;

/**
 * The clips of the merge screen as parallel lists: index i is the same clip in each list.
 */
public class MergeData {
    public final ArrayList<String> videoPaths = new ArrayList<>();
    public final ArrayList<Integer> startTimes = new ArrayList<>();
    public final ArrayList<Integer> endTimes = new ArrayList<>();
    public final ArrayList<String> tempPaths = new ArrayList<>();
    public final ArrayList<Integer> widths = new ArrayList<>();
    public final ArrayList<Integer> heights = new ArrayList<>();
}
