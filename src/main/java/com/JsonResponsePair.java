package com;

import org.json.JSONObject;

public final class JsonResponsePair {
  public JsonResponsePair(ResponseInfo responsei, JSONObject jsonObject) {
    response = responsei;
    json = jsonObject;
  }

  public final ResponseInfo response;
  public final JSONObject json;
}
