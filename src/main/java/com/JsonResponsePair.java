/*
 * Immutable pair of a ResponseInfo and a JSONObject, fixed at construction.
 */
package com;

import org.json.JSONObject;

public final class JsonResponsePair {
  public JsonResponsePair(ResponseInfo response, JSONObject json) {
    this.response = response;
    this.json = json;
  }

  public final ResponseInfo response;
  public final JSONObject json;
}
