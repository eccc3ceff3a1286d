package com.syvovia.underwriting.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files under the app's private folder (getFilesDir()).
 */
public class FileUtils {

	/**
	 * Copies every file of the asset folder dir into getFilesDir()/dir, replacing older copies.
	 */
	public static void copyAssetDirToFiles(Context context, String dir) throws IOException {
		File target = new File(context.getFilesDir(), dir);
		target.mkdirs();
		for (String name : context.getAssets().list(dir)) {
			InputStream in = context.getAssets().open(dir + "/" + name);
			OutputStream out = new FileOutputStream(new File(target, name));
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
				out.close();
			}
		}
	}

	/** The file name at the end of a path or URL. */
	public static String getImageName(String path) {
		return path.substring(path.lastIndexOf("/") + 1);
	}

	/**
	 * Decodes getFilesDir()/underwriting/name; null when the file is missing or no image.
	 */
	public static Bitmap getBitmapFromFile(Context context, String name, BitmapFactory.Options options) {
		File file = new File(context.getFilesDir(), "underwriting/" + name);
		return file.isFile() ? BitmapFactory.decodeFile(file.getPath(), options) : null;
	}
}
