// Stand-in for the bundled ads SDK's fallback that fetches with the second fetcher.
package com;

import com.google.android.gms.internal.ads.zzasp;
import java.io.InputStream;

public class ResponseHandler<O> implements Transformer<ResultPlaceholder, PendingResult<O>> {
    public final ResponseLoader loader;
    public final RequestFetcher<InputStream> fetcher;
    public final zzasp request;
    public final Transformer<InputStream, O> transformer;

    public ResponseHandler(ResponseLoader loader, RequestFetcher<InputStream> fetcher, zzasp request, Transformer<InputStream, O> transformer) {
        this.loader = loader;
        this.fetcher = fetcher;
        this.request = request;
        this.transformer = transformer;
    }

    @Override
    public PendingResult<O> transform(ResultPlaceholder failure) {
        return FutureUtils.chain(fetcher.fetch(request), transformer, loader.executor);
    }
}
