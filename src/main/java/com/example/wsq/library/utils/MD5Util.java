/*
 * Hashes text with MD5 and renders the digest as hex.
 */
package com.example.wsq.library.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5Util {

    /**
     * UTF-8 文本的 MD5，32 位小写十六进制
     */
    public static String encrypt(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x prints a negative byte as its unsigned value, so -1 becomes "ff", and pads
                // 10 to "0a".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // A missing MD5 provider is rethrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
