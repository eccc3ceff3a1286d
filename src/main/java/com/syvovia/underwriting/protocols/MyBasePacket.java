/*
 * Same envelope and response holder as BasePacket, except that the constructor leaves the body
 * empty. A request therefore carries only the entries a caller puts in, plus the "payload" string
 * that setPayload adds. setPayload then packs the whole body as JSON into the single "req" form
 * field of postData. Responses go through setBody and setPayloadres, and the string getters return
 * "" for any missing key.
 */
package com.syvovia.underwriting.protocols;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyBasePacket {
	private List<NameValuePair> postData = null;// 提交的数据
	private Map<String, Object> body;
	private Object payload = null;
	private String actionMessage;
	protected Gson gson = new Gson();
	private boolean actionState = true;

	
	public MyBasePacket(){
		// No header entries here: account, device fields and timestamps are absent unless the
		// caller adds them.
		setBody(new HashMap<String, Object>());
		
	}

	public Object getPayload() {
		return payload;
	}

	public void setPayload(Object payload) {
		this.payload = payload;
		// The payload goes in as a JSON string, so in the sent JSON it appears quoted rather than
		// as a nested object.
		getBody().put("payload",gson.toJson(payload));
		setPostData();
	}
	
	public void setPayloadres(Object payload) {
		this.payload = payload;
	}

	public String toJson() {
		return gson.toJson(getBody());
	}

	public List<NameValuePair> getPostData() {
		return postData;
	}

	public void setPostData() {
		postData = new ArrayList<NameValuePair>();
		postData.add(new BasicNameValuePair("req", toJson()));
	}

	public Map<String, Object> getBody() {
		return body;
	}

	public void setBody(Map<String, Object> body) {
		this.body = body;
	}

	public String getTimestamp() {
		return getBody().containsKey("timestamp") ? getBody().get("timestamp").toString() : "";
	}
	
	public String getResult() {
		return getBody().containsKey("result") ? getBody().get("result").toString() : "";
	}

	public String getErrorcode() {
		return getBody().containsKey("code") ? getBody().get("code").toString() : "";
	}
	
	public String getErrorstr() {
		return getBody().containsKey("errorstr") ? getBody().get("errorstr").toString() : "";
	}

	@SuppressLint("NewApi")
	private String Base64code(String request, String password) {

		// MD5 of request+password in UTF-8, written as 32 lowercase hex characters by makeString,
		// then Base64 with Android's default flag; "" if MD5 or UTF-8 is missing.
		String md5 = request+password;
		MessageDigest msgDigest = null;
		String resultString = "";
		try {
			msgDigest = MessageDigest.getInstance("MD5");
			msgDigest.reset();
			try {
				msgDigest.update(md5.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				return resultString;
			}
			byte[] bytes = msgDigest.digest();

			md5 = makeString(bytes);
			resultString = Base64.encodeToString(md5.getBytes(), 0);
		} catch (NoSuchAlgorithmException e) {
		}

		return resultString;
	}

	private String makeString(byte[] b) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < b.length; ++i) {
			sb.append(String.format("%02x", b[i]));
		}
		return sb.toString();
	}
	public boolean isActionState() {
		return actionState;
	}

	public void setActionState(boolean actionState) {
		this.actionState = actionState;
	}

	public String getActionMessage() {
		return actionMessage;
	}

	public void setActionMessage(String actionMessage) {
		this.actionMessage = actionMessage;
	}
		

}
