/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 lowercase hex characters,
 * or an empty string after printing the stack trace if MD5 or UTF-8 is unavailable.
 */
package com.telnolio.glycuresisserviceclient.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 接口签名：对拼好的字符串取 MD5，返回 32 位小写十六进制（HttpUtil.appToken）。
 */
public class SignUtil {

    public static String sign(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // An MD5 digest is 16 bytes, so the loop below builds 16 × 2 = 32 characters.
            byte[] digest = md5.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two hex digits, with a leading 0 below 0x10.
                sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
}
