/*
 * Keeps one AdapterWrapper per key. The first call for a key builds a RequestModel from the key
 * and json, pairs it with a new ResponseModel and stores the pair. Later calls with the same key
 * return the stored wrapper and ignore their json.
 */
package com;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

public final class CachedRequestFactory implements DefaultRequestFactory<RequestModel, ResponseModel> {
    @GuardedBy("this")
    public final Map<String, AdapterWrapper<RequestModel, ResponseModel>> cache = new HashMap<>();
    public final RequestModelFactory requestModelFactory;

    public CachedRequestFactory(RequestModelFactory requestModelFactory) {
        this.requestModelFactory = requestModelFactory;
    }

    @Override
    public final AdapterWrapper<RequestModel, ResponseModel> getOrCreate(String key, JSONObject json) {
        // Lookup and insert share one lock, so two threads asking for the same key get the same
        // wrapper.
        synchronized (this) {
            AdapterWrapper<RequestModel, ResponseModel> adapterWrapper = this.cache.get(key);
            if (adapterWrapper == null) {
                RequestModel requestModel = this.requestModelFactory.build(key, json);
                ResponseModel responseModel = new ResponseModel();
                AdapterWrapper<RequestModel, ResponseModel> newWrapper = new AdapterWrapper<>(requestModel, responseModel, key);
                this.cache.put(key, newWrapper);
                adapterWrapper = newWrapper;
            }
            return adapterWrapper;
        }
    }
}
