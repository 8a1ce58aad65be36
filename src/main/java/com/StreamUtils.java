/*
 * Turns an input stream into a string. It copies the stream in 4 KB chunks into a byte buffer and
 * decodes the whole buffer as UTF-8 only at the end. That way, multi-byte characters split across
 * chunks still decode.
 */
package com;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    /**
     * Reads the stream to its end as UTF-8 and closes it. A null stream gives "", a read error
     * gives what was read before it.
     */
    public static String readToString(InputStream in) {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        try {
            int len;
            // read gives -1 only at end of stream; each pass copies just the len bytes it read.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
