// Stand-in for the bundled ads SDK's fetcher of an ad request's response.
package com;

import com.google.android.gms.internal.ads.zzasp;

public interface RequestFetcher<T> {
    PendingResult<T> fetch(zzasp request);
}
