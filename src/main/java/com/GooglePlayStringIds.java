/*
 * Holds one integer resource id for a Google Play services message string.
 */
package com;

public final class GooglePlayStringIds {
    public static final int common_google_play_services_unknown_issue = 2131755048;
}
