/*
 * Builds request envelopes and also holds parsed responses, both as one string-keyed body map. For
 * a request, the constructor stamps header entries read from BaseConfig at that moment. setPayload
 * then stores the payload as a JSON string under "payload" and rebuilds postData as one "req" form
 * field holding the whole body as JSON. For a response, BasicController swaps in the parsed map
 * with setBody and stores the payload with setPayloadres, which touches neither body nor postData.
 * actionState starts true and is cleared on a failed response.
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

public class BasePacket {
	private List<NameValuePair> postData = null;// 提交的数据
	private Map<String, Object> body;
	private Object payload = null;
	private String actionMessage;
	protected Gson gson = new Gson();
	private boolean actionState = true;

	
	public BasePacket(){
		setBody(new HashMap<String, Object>());
		// millis % 100 gives "0" to "99"; for example 1700000000123 gives "23". ts and digest read
		// the clock separately, so they can differ.
		getBody().put("ts", (System.currentTimeMillis() % 100) + "" ); //随机数ts
		getBody().put("t1", System.currentTimeMillis()); //时间戳
		getBody().put("account", BaseConfig.account); //工号
		getBody().put("gzip", false); //是否是GZIP
		getBody().put("digest", (System.currentTimeMillis() % 100) + ""); //随机数
		getBody().put("udid", BaseConfig.udid); //UDID
		getBody().put("mudid", ""); //MUDID
		getBody().put("ostype", BaseConfig.ostype);//系统类型
		getBody().put("osmodel", BaseConfig.osmodel);//系统型号
		getBody().put("osversion", BaseConfig.osversion);//系统版本
		getBody().put("appversion", BaseConfig.appversion);//版本号
	}

	public Object getPayload() {
		return payload;
	}

	public void setPayload(Object payload) {
		this.payload = payload;
		getBody().put("payload",gson.toJson(payload));
		// postData stays null until this runs and is a snapshot: body changes made afterwards are
		// not sent until setPostData runs again.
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

	/**
	 * Gson parses numbers in a Map as Double, so a response code 200 reads back as "200.0"; a
	 * missing key gives "".
	 */
	public String getErrorcode() {
		return getBody().containsKey("code") ? getBody().get("code").toString() : "";
	}
	
	public String getErrorstr() {
		return getBody().containsKey("errorstr") ? getBody().get("errorstr").toString() : "";
	}

	@SuppressLint("NewApi")
	private String Base64code(String request, String password) {

		// MD5 of request+password in UTF-8, written by makeString as 32 lowercase hex characters,
		// then Base64-encoded with flag 0, Android's default, which ends the output with a
		// newline; "" if UTF-8 or MD5 is unavailable.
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
