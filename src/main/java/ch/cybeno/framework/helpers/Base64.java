/*
 * Wraps java.util.Base64: decoding is MIME-style and skips line breaks, while encoding gives one
 * unbroken line.
 */
package ch.cybeno.framework.helpers;

/**
 * Standard Base64 with padding.
 */
public class Base64 {
    public static byte[] decode(String s) {
        return java.util.Base64.getMimeDecoder().decode(s);
    }

    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }
}
