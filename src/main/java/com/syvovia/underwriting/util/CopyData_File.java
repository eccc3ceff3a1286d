/*
 * Copies a fixed set of web page assets (styles, scripts, images and an HTML page) from the app's
 * assets folder into an underwriting directory on external storage. The constants pair each asset
 * name with its target path under one shared directory. DoCopy creates the directory, opens every
 * asset, then creates every target file, and only after that streams each asset into its file one
 * at a time through a single buffer. Callers build the class with a Context and call DoCopy;
 * nothing is copied before that call, and an IOException at any step is printed and ends the
 * method.
 */
package com.syvovia.underwriting.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CopyData_File {

	/**
	 * Built once when the class loads, from the external storage root; the trailing slash lets
	 * each DATAPATH be a plain concatenation, for example the root followed by
	 * /underwriting/amui.css.
	 */
	private static final String DB_PATH = Environment.getExternalStorageDirectory() + "/underwriting/";

	/**
	 * Each ASSET_NAME must match a file name at the top of the assets folder exactly, and its
	 * DATAPATH is the same name inside DB_PATH, so renaming an asset means changing both constants
	 * and its open, output and copy lines together.
	 */
	private static final String ASSET_NAME_1 = "amui.css";

	private static final String DATAPATH_1 = DB_PATH + ASSET_NAME_1;

	private static final String ASSET_NAME_2 = "amui.js";
	private static final String DATAPATH_2 = DB_PATH + ASSET_NAME_2;
	private static final String ASSET_NAME_3 = "icon1.png";
	private static final String DATAPATH_3 = DB_PATH + ASSET_NAME_3;
	private static final String ASSET_NAME_4 = "icon2.png";
	private static final String DATAPATH_4 = DB_PATH + ASSET_NAME_4;
	private static final String ASSET_NAME_5 = "icon3.png";
	private static final String DATAPATH_5 = DB_PATH + ASSET_NAME_5;
	private static final String ASSET_NAME_6 = "icon4.png";
	private static final String DATAPATH_6 = DB_PATH + ASSET_NAME_6;
	private static final String ASSET_NAME_7 = "icon5.png";
	private static final String DATAPATH_7 = DB_PATH + ASSET_NAME_7;
	private static final String ASSET_NAME_8 = "icon6.png";
	private static final String DATAPATH_8 = DB_PATH + ASSET_NAME_8;
	private static final String ASSET_NAME_9 = "icon7.png";
	private static final String DATAPATH_9 = DB_PATH + ASSET_NAME_9;
	private static final String ASSET_NAME_10 = "icon8.png";
	private static final String DATAPATH_10 = DB_PATH + ASSET_NAME_10;
	

	private static final String ASSET_NAME_12 = "jquery.js";
	private static final String DATAPATH_12 = DB_PATH + ASSET_NAME_12;
	private static final String ASSET_NAME_13 = "loading.css";
	private static final String DATAPATH_13 = DB_PATH + ASSET_NAME_13;
	private static final String ASSET_NAME_14 = "Underwriting.html";
	private static final String DATAPATH_14 = DB_PATH + ASSET_NAME_14;

	private static final String ASSET_NAME_15 = "icon10.png";
	private static final String DATAPATH_15 = DB_PATH + ASSET_NAME_15;

	private static final String ASSET_NAME_16 = "icon11.png";
	private static final String DATAPATH_16 = DB_PATH + ASSET_NAME_16;
	
	private static final String ASSET_NAME_17 = "icon12.png";
	private static final String DATAPATH_17 = DB_PATH + ASSET_NAME_17;
	
	private static final String ASSET_NAME_18 = "ico_shang.png";
	private static final String DATAPATH_18 = DB_PATH + ASSET_NAME_18;
	
	private static final String ASSET_NAME_19 = "ico_xia.png";
	private static final String DATAPATH_19= DB_PATH + ASSET_NAME_19;
	

	/**
	 * Used only to reach the AssetManager, so any Context of this app works.
	 */
	private Context mContext;

	public CopyData_File(Context context) {
		this.mContext = context;
	}

	public void DoCopy() {
		Log.e("copy", Environment.getExternalStorageDirectory()
				+ "/underwriting/");
		try {
			// mkdir creates only the last directory level; its result is not checked, and if the
			// directory is still absent the first FileOutputStream below throws and the catch ends
			// the copy.
			File f = new File(DB_PATH);
			if (!(f.exists()))
				f.mkdir();
			
			// Logged before any asset is opened, so it appears even when the copy later fails.
			Log.e("拷贝了", "拷贝了");

			// All assets are opened before any target file is created, so a missing asset aborts
			// here with no file on external storage created or truncated.
			InputStream ips_1 = mContext.getResources().getAssets()
					.open(ASSET_NAME_1);
			InputStream ips_2 = mContext.getResources().getAssets()
					.open(ASSET_NAME_2);
			InputStream ips_3 = mContext.getResources().getAssets()
					.open(ASSET_NAME_3);
			InputStream ips_4 = mContext.getResources().getAssets()
					.open(ASSET_NAME_4);
			InputStream ips_5 = mContext.getResources().getAssets()
					.open(ASSET_NAME_5);
			InputStream ips_6 = mContext.getResources().getAssets()
					.open(ASSET_NAME_6);
			InputStream ips_7 = mContext.getResources().getAssets()
					.open(ASSET_NAME_7);
			InputStream ips_8 = mContext.getResources().getAssets()
					.open(ASSET_NAME_8);
			InputStream ips_9 = mContext.getResources().getAssets()
					.open(ASSET_NAME_9);
			InputStream ips_10 = mContext.getResources().getAssets()
					.open(ASSET_NAME_10);
			
			InputStream ips_12 = mContext.getResources().getAssets()
					.open(ASSET_NAME_12);
			InputStream ips_13 = mContext.getResources().getAssets()
					.open(ASSET_NAME_13);
			InputStream ips_14 = mContext.getResources().getAssets()
					.open(ASSET_NAME_14);
			InputStream ips_15 = mContext.getResources().getAssets()
					.open(ASSET_NAME_15);
			InputStream ips_16 = mContext.getResources().getAssets()
					.open(ASSET_NAME_16);
			InputStream ips_17 = mContext.getResources().getAssets()
					.open(ASSET_NAME_17);
			InputStream ips_18 = mContext.getResources().getAssets()
					.open(ASSET_NAME_18);
			InputStream ips_19 = mContext.getResources().getAssets()
					.open(ASSET_NAME_19);

			// Opening a FileOutputStream creates the file or truncates an existing one, so from
			// here on an error during one copy leaves that file partial and every later file
			// empty.
			FileOutputStream fops_1 = new FileOutputStream(DATAPATH_1);

			FileOutputStream fops_2 = new FileOutputStream(DATAPATH_2);
			FileOutputStream fops_3 = new FileOutputStream(DATAPATH_3);
			FileOutputStream fops_4 = new FileOutputStream(DATAPATH_4);
			FileOutputStream fops_5 = new FileOutputStream(DATAPATH_5);
			FileOutputStream fops_6 = new FileOutputStream(DATAPATH_6);
			FileOutputStream fops_7 = new FileOutputStream(DATAPATH_7);
			FileOutputStream fops_8 = new FileOutputStream(DATAPATH_8);
			FileOutputStream fops_9 = new FileOutputStream(DATAPATH_9);
			FileOutputStream fops_10 = new FileOutputStream(DATAPATH_10);
			FileOutputStream fops_12 = new FileOutputStream(DATAPATH_12);
			FileOutputStream fops_13 = new FileOutputStream(DATAPATH_13);
			FileOutputStream fops_14 = new FileOutputStream(DATAPATH_14);
			FileOutputStream fops_15 = new FileOutputStream(DATAPATH_15);
			FileOutputStream fops_16 = new FileOutputStream(DATAPATH_16);
			FileOutputStream fops_17 = new FileOutputStream(DATAPATH_17);
			FileOutputStream fops_18 = new FileOutputStream(DATAPATH_18);
			FileOutputStream fops_19 = new FileOutputStream(DATAPATH_19);
			
			// One 1024-byte buffer is shared by every copy; writing only count bytes keeps stale
			// bytes from an earlier, larger read out of the output. A 2500-byte asset is read as
			// 1024, 1024 and 452 bytes, then read returns -1 and the loop ends.
			byte[] buffer = new byte[1024];
			int count = 0;
			while ((count = ips_1.read(buffer)) > 0) {
				fops_1.write(buffer, 0, count);
			}
			// Each stream pair is closed as soon as its copy finishes, before the next asset is
			// read.
			fops_1.close();
			ips_1.close();

			// Every later block repeats this loop; count is overwritten by the first read, so the
			// value left over from the previous file does not matter.
			while ((count = ips_2.read(buffer)) > 0) {
				fops_2.write(buffer, 0, count);
			}
			fops_2.close();
			ips_2.close();
			while ((count = ips_3.read(buffer)) > 0) {
				fops_3.write(buffer, 0, count);
			}
			fops_3.close();
			ips_3.close();
			while ((count = ips_4.read(buffer)) > 0) {
				fops_4.write(buffer, 0, count);
			}
			fops_4.close();
			ips_4.close();
			while ((count = ips_5.read(buffer)) > 0) {
				fops_5.write(buffer, 0, count);
			}
			fops_5.close();
			ips_5.close();
			while ((count = ips_6.read(buffer)) > 0) {
				fops_6.write(buffer, 0, count);
			}
			fops_6.close();
			ips_6.close();
			while ((count = ips_7.read(buffer)) > 0) {
				fops_7.write(buffer, 0, count);
			}
			fops_7.close();
			ips_7.close();
			while ((count = ips_8.read(buffer)) > 0) {
				fops_8.write(buffer, 0, count);
			}
			fops_8.close();
			ips_8.close();
			while ((count = ips_9.read(buffer)) > 0) {
				fops_9.write(buffer, 0, count);
			}
			fops_9.close();
			ips_9.close();
			while ((count = ips_10.read(buffer)) > 0) {
				fops_10.write(buffer, 0, count);
			}
			fops_10.close();
			ips_10.close();
			while ((count = ips_12.read(buffer)) > 0) {
				fops_12.write(buffer, 0, count);
			}
			fops_12.close();
			ips_12.close();
			while ((count = ips_13.read(buffer)) > 0) {
				fops_13.write(buffer, 0, count);
			}
			fops_13.close();
			ips_13.close();
			while ((count = ips_14.read(buffer)) > 0) {
				fops_14.write(buffer, 0, count);
			}
			fops_14.close();
			ips_14.close();
			while ((count = ips_15.read(buffer)) > 0) {
				fops_15.write(buffer, 0, count);
			}
			fops_15.close();
			ips_15.close();
			while ((count = ips_16.read(buffer)) > 0) {
				fops_16.write(buffer, 0, count);
			}
			fops_16.close();
			ips_16.close();
			while ((count = ips_17.read(buffer)) > 0) {
				fops_17.write(buffer, 0, count);
			}
			fops_17.close();
			ips_17.close();
			while ((count = ips_18.read(buffer)) > 0) {
				fops_18.write(buffer, 0, count);
			}
			fops_18.close();
			ips_18.close();
			while ((count = ips_19.read(buffer)) > 0) {
				fops_19.write(buffer, 0, count);
			}
			fops_19.close();
			ips_19.close();

		} catch (IOException ex) {
			// Failures are only printed; the caller cannot tell whether any or all files were
			// written.
			ex.printStackTrace();
		}
	}
}
