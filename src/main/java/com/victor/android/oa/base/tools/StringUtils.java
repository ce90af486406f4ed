package com.victor.android.oa.base.tools;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class StringUtils {

    /**
     * Decodes URL-encoded UTF-8 text (e.g. a news body sent encoded).
     */
    public static String urlDecode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
