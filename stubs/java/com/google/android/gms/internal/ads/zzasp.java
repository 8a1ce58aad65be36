// Stand-in for the Google Mobile Ads SDK's zzasp (an ad request parcel); a_5 is its request URL.
package com.google.android.gms.internal.ads;

public class zzasp {
    public String a_5;
}
