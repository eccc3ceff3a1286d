package com.syvovia.underwriting.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Offers a newer build: compares the installed versionCode and hands the download URL to the system.
 */
public class MyAutoUpdate {
	private Context context;
	private String downloadUrl;
	private String path;

	public MyAutoUpdate(Context context, String downloadUrl, String path) {
		this.context = context;
		this.downloadUrl = downloadUrl;
		this.path = path;
	}

	/** The installed versionCode; -1 when it cannot be read. */
	public int getCurrentVersion() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return -1;
		}
	}

	/** Asks whether to download version versionNo, and opens the download URL on OK. */
	public void check(String versionNo) {
		new AlertDialog.Builder(context).setTitle("版本更新").setMessage("发现新版本" + versionNo + "，是否更新？")
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
								.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
					}
				}).setNegativeButton("取消", null).show();
	}
}
