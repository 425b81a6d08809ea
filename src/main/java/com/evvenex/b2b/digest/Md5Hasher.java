/*
 * Turns a string into the lowercase hex form of its MD5 digest, two characters per byte, returning
 * an empty string if MD5 is unavailable.
 */
package com.evvenex.b2b.digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher {

	public final static String md5Hex(String origText) {
		try {
			MessageDigest md = MessageDigest
					.getInstance("MD5");
			md.update(origText.getBytes());
			byte[] bytes = md.digest();

			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < bytes.length; i++) {
				// Masking with 0xff drops sign extension, so byte -1 gives "ff"; the loop pads
				// values below 16, e.g. 0x0a becomes "0a".
				String str = Integer.toHexString(0xff & bytes[i]);
				while (str.length() < 2) {
					str = "0" + str;
				}
				sb.append(str);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}
}
