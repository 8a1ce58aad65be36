/*
 * Loads a response for a request asynchronously. An empty request URL fails at once with
 * ResultPlaceholder(1); otherwise the first fetcher runs, and its ExecutionException failures are
 * mapped by ErrorMapper. The value is then transformed on the executor, and a ResultPlaceholder
 * failure goes to a ResponseHandler built with the second fetcher.
 */
package com;

import com.google.android.gms.internal.ads.zzasp;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public final class ResponseLoader {
  public final TaskExecutor executor;
  public final AdCache cache;
  public final ResponseProvider<AdResponse> responseProvider;

  public ResponseLoader(TaskExecutor executor, AdCache cache, ResponseProvider<AdResponse> responseProvider) {
    this.executor = executor;
    this.cache = cache;
    this.responseProvider = responseProvider;
  }

  public final <RetT> PendingResult<RetT> fetch(zzasp request,
      RequestFetcher<InputStream> fetcher,
      final RequestFetcher<InputStream> secondFetcher,
      Transformer<InputStream, RetT> transformer) {
    StringUtil stringUtil = AppGlobals.instance.stringUtil;
    final PendingResult fetchValue;
    // With an empty URL the first fetcher is never called, and the failed future skips the
    // transform and reaches the catching step directly.
    if (StringUtil.isEmpty(request.requestUrl)) {
      fetchValue = new FutureUtil.FailedFuture<>(new ResultPlaceholder(1));
    } else {
      fetchValue = CatchingFuture.create(
          fetcher.fetch(request),
          ExecutionException.class,
          ErrorMapper.mapper,
          executor
      );
    }

    // A ResultPlaceholder failure falls back to the second fetcher.
    return ChainedFutures.from(fetchValue)
        .transform(transformer, executor)
        .catching(
            ResultPlaceholder.class,
            new ResponseHandler(this, secondFetcher, request, transformer),
            executor
        );
  }
}
