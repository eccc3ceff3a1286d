/*
 * Reports one API call to a monitoring endpoint as soon as the object is built. The constructor
 * stores the command name, a time value and a success flag, then starts the inner task. That task
 * packs them into a ReqApi inside a BasePacket off the main thread and posts it through the
 * HttpClient singleton. It then parses the reply on the main thread, only to log the outcome.
 */
package com.syvovia.underwriting.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.syvovia.underwriting.model.ReqApi;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;

public class BaseReportApi {
	
	private Context context;
	
	//请求的接口
	private String cmd;
	
	//请求的时间
	private Long t1;
	
	//状态
	private boolean result;
	
	public BaseReportApi(Context context,String cmd,Long t1,boolean result){
		this.context=context;
		this.cmd=cmd;
		this.t1=t1;
		this.result=result;
		// The task is started last because its background thread reads these four fields.
		new getReportApi().execute();
	}
	
	class getReportApi extends AsyncTask<Void, Void, String>{
		
		Gson gson=new Gson();
		ReqApi rlq=new ReqApi();
		BasePacket bp=new BasePacket();
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(Void... params) {
			rlq.setCmd(Cmd.ReportApi.toString());
			rlq.setApi_name(cmd);
			rlq.setT1(t1);
			rlq.setResult(result);
			bp.setPayload(rlq);
			Log.e("接口运行监控", "cmd="+bp.toJson());
			return HttpClient.getInstance().postRequest(
					"https://service.example:6918/mamApp/mdr", bp);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("接口运行监控", "接口运行监控"+result);
			BasePacket basePacket = BasicController.execute(result);
			Log.e("接收数据", "接收数据="+basePacket);
			if(basePacket.getResult().equals("true")){
				Log.e("接口运行监控成功", "接口运行监控成功");
			}
			
		}
	}
	

}
