/*
 * Package-private class holding two string fields with no accessors or constructor.
 */
package com.syvovia.underwriting.model;

class ActiveUser {
	private String day;
	private String count;
}
