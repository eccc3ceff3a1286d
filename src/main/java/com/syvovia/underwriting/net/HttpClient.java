package com.syvovia.underwriting.net;

import android.util.Log;

import com.syvovia.underwriting.protocols.BasePacket;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts a packet's form fields (the single field "req") to the backend over HTTP(S) with the
 * platform's default trust, and returns the response body.
 */
public class HttpClient {
	private static final HttpClient instance = new HttpClient();

	public static HttpClient getInstance() {
		return instance;
	}

	/**
	 * Returns the response body, or null when the request fails or the status is not 200.
	 */
	public String postRequest(String url, BasePacket bp) {
		HttpURLConnection conn = null;
		try {
			StringBuilder form = new StringBuilder();
			for (NameValuePair pair : bp.getPostData()) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (Exception e) {
			Log.e("HttpClient", url + " failed: " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
