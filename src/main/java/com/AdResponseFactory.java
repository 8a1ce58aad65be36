/*
 * Declares one factory method that builds an AdResponse from a zzasp and an int.
 */
package com;

import com.google.android.gms.internal.ads.zzasp;

public interface AdResponseFactory {
    AdResponse create(zzasp parcel, int value);
}
