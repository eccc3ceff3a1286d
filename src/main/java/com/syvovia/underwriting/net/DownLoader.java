/*
 * Downloads a URL into the app's internal storage while a spinner dialog reports the percentage. A
 * caller gets the shared instance from getDownLoader, which stores the context and a Handler in
 * static fields, then calls one of the two download methods. Each one shows the dialog, streams
 * the response to the file from getSdCardPath on an AsyncTask, posts progress text through the
 * handler, then dismisses the dialog and hands the result to an Iresponse callback; on failure,
 * failed deletes the partial file.
 */
package com.syvovia.underwriting.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class DownLoader {

	private static DownLoader downloader = null;
	private static TextView tv = null;
	private static Handler handler = null;
	public static Context context = null;
	private static WebView webView = null;

	ProgressDialog baseProgressDialog;
	// 显示进度进度
	TextView tV;
	private boolean isdata = true;

	private DownLoader() {

	}

	/**
	 * Returns the single shared instance, but each call replaces the static context and creates a
	 * new Handler bound to the calling thread's Looper, so call it from the UI thread; on a thread
	 * without a Looper new Handler() throws.
	 */
	public static DownLoader getDownLoader(Context ctx) {
		if (downloader == null) {
			downloader = new DownLoader();
		}
		context = ctx;
		handler = new Handler();
		return downloader;
	}

	/**
	 * Runs the download on a background AsyncTask. resp receives "" when the file was written;
	 * after a failure the partial file is deleted and resp receives null.
	 */
	public void DownFileHttps(final String url, final String name, final Iresponse resp) {
		Log.e("name", "AAAAA" + name + "----url" + url);
		this.onStartLoadingDialog("");
		new AsyncTask<String, Integer, String>() {
			protected String doInBackground(String... params) {
				InputStream in = null;
				FileOutputStream out = null;
				try {
					// 设置下载路径
					URL newUrl = new URL(url);
					
					// The url must use https, or this cast throws ClassCastException, which none
					// of the catch blocks handle; plain http goes through DownFileHttp.
					HttpsURLConnection conn = (HttpsURLConnection) newUrl.openConnection();
					SSLContext sc = SSLContext.getInstance( "TLS" );
					// default trust managers verify the server certificate
					sc.init( null, null, null );
			
					// Applies the new socket factory to this connection only, and must come before
					// connect().
					conn.setSSLSocketFactory( sc.getSocketFactory() );
					conn.connect();
					in = conn.getInputStream();

					// 建立一个缓冲区
					byte[] buffer = new byte[1024];
					// 查看是否创建文件夹 如果创建文件将文件
					out = new FileOutputStream(getSdCardPath(name));
					// 开始下载
					int len;
					int counttemp = 0;
					// getContentLength returns -1 when the server sends no length, which keeps
					// currentProgress at 0 and suppresses every update below.
					int count = conn.getContentLength();
					int currentProgress;
					int processcount = 0;
					while ((len = in.read(buffer, 0, buffer.length)) != -1) {
						out.write(buffer, 0, len);
						counttemp += len;
						// 更新进度条速度
						currentProgress = count > 0 ? (int) (counttemp * 100L / count) : 0;
						// Multiplying by 100L keeps the math in long, so it cannot overflow past
						// about 21 MB. With count 10240: after the first 1024-byte read progress
						// is 10 against a threshold of 0, so 10% is shown and processcount becomes
						// 1024; after 2048 bytes progress is 20 against 10, so 20% follows.
						if (count > 0 && currentProgress > (processcount * 100L) / count) {
							processcount = counttemp;
							int i = currentProgress;
							// Called directly from doInBackground rather than through
							// publishProgress, so it runs on the worker thread; that is why the
							// dialog update is posted through handler.
							onProgressUpdate(i);
						}
					}
					out.flush();
				} catch (MalformedURLException e) {
					e.printStackTrace();
					return failed(name);
				} catch (IOException e) {
					e.printStackTrace();
					return failed(name);
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
					return failed(name);
				} catch (KeyManagementException e) {
					e.printStackTrace();
					return failed(name);
				} finally {
					try {
						if (in != null)
							in.close();
						if (out != null)
							out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
				// Reached only when no exception was caught; the empty string tells the callback
				// the file is complete.
				return "";
			}

			protected void onProgressUpdate(final Integer... values) {
				int i = values[0];
				handler.post(new Runnable() {
					public void run() {
						Log.e("正在下载...", "正在下载...");
						baseProgressDialog.setMessage("正在下载..." + i + "%");
					}
				});

			}

			@Override
			protected void onPostExecute(String result) {
				// onPostExecute runs on the main thread, so the dialog is dismissed before resp
				// sees the result.
				onStopLoadingDialog();
				super.onPostExecute(result);
				resp.response(result);
			}

		}.execute("");
	}
	
	public void DownFileHttp(final String url, final String name, final Iresponse resp) {
		Log.e("name", "AAAAA" + name + "----url" + url);
		this.onStartLoadingDialog("");
		new AsyncTask<String, Integer, String>() {
			protected String doInBackground(String... params) {
				InputStream in = null;
				FileOutputStream out = null;
				try {
					// 设置下载路径
					URL newUrl = new URL(url);
					HttpURLConnection conn = (HttpURLConnection) newUrl.openConnection();
					conn.connect();
					in = conn.getInputStream();

					// 建立一个缓冲区
					byte[] buffer = new byte[1024];
					// 查看是否创建文件夹 如果创建文件将文件
					out = new FileOutputStream(getSdCardPath(name));
					// 开始下载
					int len;
					int counttemp = 0;
					int count = conn.getContentLength();
					int currentProgress;
					int processcount = 0;
					while ((len = in.read(buffer, 0, buffer.length)) != -1) {
						out.write(buffer, 0, len);
						counttemp += len;
						// 更新进度条速度
						currentProgress = count > 0 ? (int) (counttemp * 100L / count) : 0;
						// Same threshold rule as the HTTPS path: an update fires only when the
						// whole percent rises above the last reported one.
						if (count > 0 && currentProgress > (processcount * 100L) / count) {
							processcount = counttemp;
							int i = currentProgress;
							onProgressUpdate(i);
						}
					}
					out.flush();
				} catch (MalformedURLException e) {
					e.printStackTrace();
					return failed(name);
				} catch (IOException e) {
					e.printStackTrace();
					return failed(name);
				} finally {
					try {
						if (in != null)
							in.close();
						if (out != null)
							out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
				return "";
			}

			protected void onProgressUpdate(final Integer... values) {
				int i = values[0];
				handler.post(new Runnable() {
					public void run() {
						Log.e("正在下载...", "正在下载...");
						baseProgressDialog.setMessage("正在下载..." + i + "%");
					}
				});

			}

			@Override
			protected void onPostExecute(String result) {
				onStopLoadingDialog();
				super.onPostExecute(result);
				resp.response(result);
			}

		}.execute("");
	}

	/** Deletes the partial file of a failed download; the task then passes null to resp. */
	private String failed(String name) {
		getSdCardPath(name).delete();
		return null;
	}

	public interface Iresponse {
		void response(String data);

	}

	/**
	 * Resolves under the app's internal files directory, creating its underwriting folder when
	 * missing, and always appends .jpg to name, so reusing a name overwrites the earlier download.
	 */
	public File getSdCardPath(String name) {
		Log.e("getSdCardPath", "getSdCardPath");
		Log.e("getSdCardPath", "MEDIA_MOUNTED");

		File file = new File(context.getFilesDir() + "/underwriting/");
		if (!file.exists()) {
			file.mkdirs();
		}
		Log.e("路径", file.getAbsolutePath().toString());
		// 下载后的文件名
		File file1 = new File(context.getFilesDir() + "/underwriting/", name + ".jpg");
		return file1;
	}

	/**
	 * Creates the dialog only on the first call; later calls reuse it and ignore msg, and any
	 * exception from show() is printed so the download still proceeds.
	 */
	public void onStartLoadingDialog(String msg) {
		if (baseProgressDialog == null) {
			baseProgressDialog = ProgressDialog.show(context, null, msg, true, false);
			baseProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}
		if (!baseProgressDialog.isShowing()) {
			try {
				baseProgressDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The null check covers the case where no dialog was ever created.
	 */
	public void onStopLoadingDialog() {
		if (null != baseProgressDialog && baseProgressDialog.isShowing()) {
			baseProgressDialog.dismiss();
		}
	}

}
