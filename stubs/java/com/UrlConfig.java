// Stand-in for the bundled ads SDK's search ad query.
package com;

import java.util.LinkedHashMap;
import java.util.Map;

public class UrlConfig {
    public String query;
    public String pubId;
    public final Map<String, String> extraParams = new LinkedHashMap<>();
}
