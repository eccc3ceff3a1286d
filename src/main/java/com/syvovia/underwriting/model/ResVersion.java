package com.syvovia.underwriting.model;

/**
 * The update service's answer about the newest published build.
 */
public class ResVersion {
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {
		private String versionName;

		public String getVersionName() {
			return versionName;
		}

		public void setVersionName(String versionName) {
			this.versionName = versionName;
		}
	}
}
