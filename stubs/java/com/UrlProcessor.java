// Stand-in for the bundled ads SDK's processor that adds ad signals to a URL.
package com;

import android.content.Context;
import android.net.Uri;

public abstract class UrlProcessor {
    public Helper helper;

    public abstract Uri process(Uri uri, Object options) throws ProcessingException;

    public interface Helper {
        Object buildOptions(Context context);
    }
}
