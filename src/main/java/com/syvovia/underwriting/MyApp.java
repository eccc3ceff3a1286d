/*
 * Application start-up: on each process start it posts a cold-start report and, only when a marker
 * path under external storage is absent, a one-time ReportInvoke report. It then starts push
 * messaging, the crash handler and the crash reporter. Each report is an AsyncTask. It builds a
 * ReqMdr with a command and the start date, wraps it in a BasePacket and posts it from the
 * background thread. On the main thread it shows a toast when the response is null or its result
 * is not "true". The static activity list lets screens register themselves so exit() can finish
 * them together.
 */
package com.syvovia.underwriting;

import android.app.Activity;
import android.app.Application;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.pgyersdk.crash.PgyCrashManager;
import com.syvovia.underwriting.model.ReqMdr;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;
import com.syvovia.underwriting.util.GetDate;

import java.io.File;
import java.util.ArrayList;

public class MyApp extends Application {
	/**
	 * Activities registered through add() are finished in registration order by exit(), and
	 * leave the list through remove() when destroyed.
	 */
	private static ArrayList<Activity> activities = new ArrayList<Activity>();
	/**
	 * Marker path, assigned in onCreate before getReportInvoke is started; that task's
	 * onPostExecute reads this field, so the assignment must come first.
	 */
	File f = null;
	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("第一次运行", "第一次运行");
		 // Whether this path exists decides if the ReportInvoke request is sent on this launch.
		 f = new File(Environment.getExternalStorageDirectory().getPath()+"/.android/underwritring.qwe"); 
	       //如果文件不存在执行一次发送上班接口
	        if(!f.exists()){ 
	        	Log.e("exists", "exists");
	           // Sent only while the marker is missing. getReportInvoke creates the marker after a "true"
	           // result, so later launches skip this request.
	           new getReportInvoke().execute((Void) null); 	
	        }
		//极光
		Log.e("##", "&&&33");
		JPushInterface.init(this);
		JPushInterface.setDebugMode(true);
		//软件冷启动
		new getReportStartup().execute((Void) null); 
		//添加捕获异常类
		CrashHandler.getInstance(this);
		//蒲公英
		PgyCrashManager.register(this);
	}

	/**
	 * finish() does not touch the list, so indexing stays stable during the loop; entries only
	 * leave through remove().
	 */
	public static void exit() {
		for (int i = 0; i < activities.size(); i++) {
			activities.get(i).finish();
		}
	}

	public static void add(Activity activity) {
		activities.add(activity);
	}

	public static void remove(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * 应用冷启动上报异步请求
	 */
	 class getReportStartup extends AsyncTask<Void, Void, String>{
		Gson gson = new Gson();
		ReqMdr rlq = new ReqMdr();
		BasePacket bp = new BasePacket();
		@Override
		protected void onPreExecute(){
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(Void... integer){
			// The packet is filled and serialised inside doInBackground, so toJson and the
			// blocking post both run off the main thread.
			rlq.setCmd(Cmd.ReportStartup.toString());
			rlq.setDatetime(GetDate.getStartDate());
			bp.setPayload(rlq);
			Log.e("应用程序冷启动", "cmd="+bp.toJson());
			return HttpClient.getInstance().postRequest
					("https://mobile.insurer.example:6918/mamApp/mdr", bp);
		
		}
		@Override
		protected void onPostExecute(String result){
			super.onPostExecute(result);
			// A null response is treated as a network timeout; onPostExecute runs on the main
			// thread, which is why the toast can be shown here.
			if(result==null){
				Toast.makeText(getApplicationContext(), "网络超时，请稍后再试！",
						Toast.LENGTH_SHORT).show();
			}else {
				Log.e("应用程序冷启动",""+result);
				BasePacket basePacket = BasicController.execute(result);
				Log.e("接收数据","接收数据="+basePacket);
				// Only the result field is inspected; a "true" startup report needs no further
				// action.
				if(basePacket.getResult().equals("true")){
				}else{
					Toast.makeText(getApplicationContext(), "服务异常，请稍后再试！",
							Toast.LENGTH_SHORT).show();
				}
			}

		}
	}
	 
	 /**
		 * 上下班接口异步请求数据
		 */
		 class getReportInvoke extends AsyncTask<Void, Void, String>{
			Gson gson = new Gson();
			ReqMdr rlq = new ReqMdr();
			BasePacket bp = new BasePacket();
			@Override
			protected void onPreExecute(){
				super.onPreExecute();
			}
			@Override
			protected String doInBackground(Void... integer){
				rlq.setCmd(Cmd.ReportInvoke.toString());
				rlq.setDatetime(GetDate.getStartDate());
			 bp.setPayload(rlq);
				Log.e("上下班接口", "cmd="+bp.toJson());
				return HttpClient.getInstance().postRequest
						("https://mobile.insurer.example:6918/mamApp/mdr", bp);
			
			}
			@Override
			protected void onPostExecute(String result){
				super.onPostExecute(result);
				if(result==null){
					Toast.makeText(getApplicationContext(), "网络超时，请稍后再试！",
							Toast.LENGTH_SHORT).show();
				}else {
					BasePacket basePacket = BasicController.execute(result);
					Log.e("接收数据","接收数据="+basePacket);
				// On "true", mkdirs() creates the marker path, so f.exists() is true on later
				// launches; any other result leaves it absent and the request is sent again next
				// start.
				if(basePacket.getResult().equals("true")){
						 //文件不存在
						 f.mkdirs();
				}else{
				Toast.makeText(getApplicationContext(), "服务异常，请稍后再试！",
					Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
