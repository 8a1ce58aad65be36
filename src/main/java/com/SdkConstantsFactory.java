/*
 * Dagger factory that builds an SdkConstantsFetcher around a remote function call, reading the
 * context from its provider on each get().
 */
package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbg;

import org.json.JSONObject;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SdkConstantsFactory implements Factory {
   public final Provider<Context> contextProvider;

   public SdkConstantsFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      FunctionClient client = AppGlobals.instance.functionClientFactory.create(context, zzbbg.a());
      Codec<JSONObject> jsonCodec = Codecs.JSON;
      JsEngine engine = client.engine;
      FunctionClient sdkClient = AppGlobals.instance.functionClientFactory.create(context, zzbbg.a());
      Codec codec = Codecs.JSON;
      // The function runs on the second client's engine and uses the JSON codec for both request
      // and response.
      RemoteFunction function = new RemoteFunction<>(sdkClient.engine, "google.afma.sdkConstants.getSdkConstants", codec, codec);
      SdkConstantsFetcher fetcher = new SdkConstantsFetcher(context, function);
      Checks.checkNotNull(fetcher, "Cannot return null from a non-@Nullable @Provides method");
      return fetcher;
   }
}
