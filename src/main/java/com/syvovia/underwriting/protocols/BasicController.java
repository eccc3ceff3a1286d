/*
 * Turns raw response text into a BasePacket. Null or empty text fails with action_error_null, and
 * a Res whose result is false fails with its error text. A successful response replaces the body
 * with the whole response as a map and keeps its payload as an org.json object or array. Any
 * exception along the way, such as malformed JSON, yields action_error_other.
 */
package com.syvovia.underwriting.protocols;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.underwriting.response.Res;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BasicController {
	private static Gson gson = null;

	public static BasePacket execute(String responseStr) {
		   BasePacket basePacket = new BasePacket();
		   try {
			   if (responseStr == null || "".equals(responseStr)) {
				   basePacket.setActionState(false);
				   basePacket.setActionMessage(BaseConfig.action_error_null);
				   return basePacket;
			   } else {
				   gson = new Gson();
				   Res res = gson.fromJson(responseStr, Res.class);

				   if (res.isResult() == false) {
					   basePacket.setActionState(false);
					   basePacket.setActionMessage(res.getError());
				   } else {
					   Map<String, Object>  retMap=gson.fromJson(responseStr, new TypeToken<Map<String, Object>>() {
			              }.getType()); //json转化为map 用来取"body"
					   basePacket.setBody(retMap); //设置bodymap值
					   if(res.getPayload()!=null&&!res.getPayload().equals("")){
						   JSONObject myjsobject=new JSONObject(responseStr);
						   try {
							   // Tries the payload as an object first and falls back to an array;
							   // if it is neither, the second call throws and the outer catch
							   // marks the packet failed even though its body is already set.
							   JSONObject jsobg = myjsobject.getJSONObject("payload");
							   basePacket.setPayloadres(jsobg);
						   }catch(Exception e){
							   JSONArray jsarray = myjsobject.getJSONArray("payload");
							   basePacket.setPayloadres(jsarray);
						   }
					   }
				   }
			   }
		   	} catch (Exception e) {
			   basePacket.setActionState(false);
			   basePacket.setActionMessage(BaseConfig.action_error_other);
		   	}
		   	return basePacket;
	}
	
}
