/*
 * Hashes text with MD5 over its UTF-8 bytes and writes the digest as hex.
 */
package com.victor.android.oa.base.tools;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // "& 0xff" turns a signed byte such as -1 into 255, giving "ff", and "%02x" pads
                // 10 to "0a".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Turns the checked exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
