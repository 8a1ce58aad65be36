// Stand-in for the Google Mobile Ads SDK's zzasp (an ad request parcel) with its request URL.
package com.google.android.gms.internal.ads;

public class zzasp {
    public String requestUrl;
}
