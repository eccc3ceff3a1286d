/*
 * Defines the custom JPush message permission name as a string constant.
 */
package com.syvovia.underwriting;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.syvovia.underwriting.permission.JPUSH_MESSAGE";
	}
}
