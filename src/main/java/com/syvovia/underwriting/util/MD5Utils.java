package com.syvovia.underwriting.util;

import java.security.MessageDigest;

public class MD5Utils {

	/**
	 * MD5 of the UTF-8 bytes as 32 lowercase hex characters; "" if hashing fails.
	 */
	public static String makeMD5(String text) {
		try {
			byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
