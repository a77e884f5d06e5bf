/*
 * Hashes a string with MD5 and returns the uppercase hex digest; if MD5 is unavailable, the input
 * itself is returned in uppercase.
 */
package com.zenrinix.store.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static String encrypt(String strSrc) {
        String strDes = strSrc;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(strSrc.getBytes());
            byte[] bt = md.digest();
            int i;
            StringBuffer sb = new StringBuffer("");
            for (int offset = 0; offset < bt.length; offset++) {
                // The 256 is added to a negative byte to bring it into 0..255 (byte -1 becomes
                // 255, printed "ff"), and values below 16 get a leading zero, so every byte gives
                // exactly two hex characters.
                i = bt[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(i));
            }
            strDes = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return strDes.toUpperCase();
    }
}
