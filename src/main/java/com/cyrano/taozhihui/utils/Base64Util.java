/*
 * Converts strings to and from Base64 over their UTF-8 bytes, returning an empty string instead of
 * throwing for null input or an unsupported charset.
 */
package com.cyrano.taozhihui.utils;

import android.util.Base64;


import java.io.UnsupportedEncodingException;

public class Base64Util {
    public static String getBase64(String str) {
        String result = "";
        if (str != null) {
            try {
                // Flag 2 is Base64.NO_WRAP, so the encoded output has no line breaks.
                result = new String(Base64.encode(str.getBytes("utf-8"), 2), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String getFromBase64(String s) {
        String result = "";
        if (s != null) {
            try {
                result = new String(Base64.decode(s, 2), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
