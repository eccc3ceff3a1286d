package com.syvovia.underwriting.util;

/**
 * Version names such as "1.10.2", compared part by part.
 */
public class Versions {

	/**
	 * Negative, zero or positive as a is older than, the same as or newer than b. Parts made of
	 * digits compare as numbers ("1.10" is newer than "1.9"), other parts as text, and a missing
	 * part counts as "0".
	 */
	public static int compare(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			String x = i < pa.length ? pa[i] : "0";
			String y = i < pb.length ? pb[i] : "0";
			int c = x.matches("\\d+") && y.matches("\\d+")
					? new java.math.BigInteger(x).compareTo(new java.math.BigInteger(y))
					: x.compareTo(y);
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}
}
