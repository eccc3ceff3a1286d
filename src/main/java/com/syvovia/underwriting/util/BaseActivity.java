/*
 * Base Activity that registers crash reporting, tags each screen for usage reports and offers a
 * shared loading dialog. onCreate maps the subclass's simple class name to page_type and page_name
 * and starts a stay-time report. While the screen is resumed, a HomeWatcher calls onHomePressed,
 * which measures time since WelcomeActivity.currentTimeMillis2 and starts a run-time report. Both
 * reports build a BasePacket, post it to NCUrl through HttpClient on a background thread and parse
 * the reply with BasicController, only logging success.
 */
package com.syvovia.underwriting.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.pgyersdk.crash.PgyCrashManager;
import com.syvovia.underwriting.CrashHandler;
import com.syvovia.underwriting.WelcomeActivity;
import com.syvovia.underwriting.model.ReqRuntime;
import com.syvovia.underwriting.model.ReqStaytime;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BaseConfig;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;

import java.util.Date;

public abstract class BaseActivity extends Activity implements HomeWatcher.OnHomePressedListener {
	protected Activity activity = null;
	protected ProgressDialog baseProgressDialog = null;
	protected HomeWatcher mHomeWatcher;
	protected String page_name;
	protected String page_type;
	protected long currentTimeMillis;
	protected long time;
	protected Date startDate;
	protected Integer runtimes;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  activity=this;
		  CrashHandler.getInstance(this);
		// 注册蒲公英
		PgyCrashManager.register(this);
		  
		  Log.e("activity", "activity"+activity.getClass().getSimpleName());
		  
		     // Exact name matches only; a subclass not listed leaves page_type and page_name null,
		     // and Gson leaves null fields out of the payload JSON by default.
		     if(activity.getClass().getSimpleName().equals("CityActivity")){
		    	 page_type="CSYM";
		    	 page_name="城市页面";
		     }
		     if(activity.getClass().getSimpleName().equals("DetailsActivity")){
		    	 page_type="XQYM";
		    	 page_name="详情页面";
		     }
		     if(activity.getClass().getSimpleName().equals("LoginActivity")){
		    	 page_type="DLYM";
		    	 page_name="登录页面";
		     }
		     if(activity.getClass().getSimpleName().equals("Date_queryActivity")){
		    	 page_type="CXYM";
		    	 page_name="查询页面";
		     }
		     if(activity.getClass().getSimpleName().equals("ForgetpwdActivity")){
		    	 page_type="WJYM";
		    	 page_name="忘记页面";
		     }
		     if(activity.getClass().getSimpleName().equals("Examine_activity")){
		    	 page_type="SPYM";
		    	 page_name="审批页面";
		     }
		     if(activity.getClass().getSimpleName().equals("BaobiaoActivity")){
		    	 page_type="TJYM";
		    	 page_name="统计页面";
		     }
		     // Runs once per onCreate, after the tags are set, since doInBackground reads them
		     // from this instance.
		     new getReportStaytime().execute((Void) null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh watcher on each resume, stopped in onPause, so Home presses are reported only
		// while this screen is in the foreground.
		mHomeWatcher = new HomeWatcher(this);
		mHomeWatcher.setOnHomePressedListener(this);
		mHomeWatcher.startWatch();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHomeWatcher.setOnHomePressedListener(null);
		mHomeWatcher.stopWatch();
	}

	@Override
	protected void onDestroy() {
		if (baseProgressDialog != null)
			baseProgressDialog.dismiss();
		super.onDestroy();
	}

	@Override
	public void onHomePressed() {
		currentTimeMillis = System.currentTimeMillis();
		// Elapsed ms since the welcome screen's stamp; for example, stamp 1000 and now 61000 give
		// 60000.
		time=currentTimeMillis-WelcomeActivity.currentTimeMillis2;
		 // The int cast wraps after 2^31 ms, about 24.8 days.
		 int runtime = (int) time;
		 // Stored in a field for the task to read; a second press before the task runs replaces
		 // the value.
		 runtimes=runtime;
		new getReportRuntime().execute((Void) null);
		 Log.e("点击HOME键时", "点击HOME键时"+currentTimeMillis);
	}

	@Override
	public void onHomeLongPressed() {		
	}
	protected void onStartLoadingDialog(Context context, String message) {
		// The dialog is created once and reused, so the message from the first call stays on later
		// calls.
		if (baseProgressDialog == null)
			baseProgressDialog = ProgressDialog.show(context, null, message, true,
				false);
		baseProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		if (!baseProgressDialog.isShowing())
			baseProgressDialog.show();
	}

	protected void onStopLoadingDialog() {
		if (baseProgressDialog != null && baseProgressDialog.isShowing())
			baseProgressDialog.dismiss();
	}
	
	/**
	 * Stay-time report: runtime is always 0 here, and the page tags come from onCreate.
	 */
	class getReportStaytime extends AsyncTask<Void, Void,String>{
		  Gson gson = new Gson();
		  ReqStaytime rlq = new ReqStaytime();
		  BasePacket bp = new BasePacket();
	        @Override
	        protected void onPreExecute() {
	            super.onPreExecute();
	        }

			@Override
	        protected String doInBackground(Void... params) {
				rlq.setCmd(Cmd.ReportStaytime.toString());
				rlq.setDatetime(GetDate.getStartDate());
				rlq.setRuntime(0);
				rlq.setPage_name(page_name);
				rlq.setPage_type(page_type);
				bp.setPayload(rlq);
				Log.e("页面监控报告", "cmd="+bp.toJson());
				return HttpClient.getInstance().postRequest(
						BaseConfig.NCUrl, bp);            
	          }
	        
			@Override
			protected void onPostExecute(String result) {
	            super.onPostExecute(result);
	            BasePacket basePacket = BasicController.execute(result);
	            // getResult is "true" only when the parsed body holds result true; after an empty
	            // reply or a false result the body is the constructor's map with no result key, so
	            // it reads "" and nothing is logged.
	            if (basePacket.getResult().equals("true")) {
	            	Log.e("页面监控报告成功", "页面监控报告成功");
	            }
		 }
		}
	

	/**
	 * Run-time report: sends the duration captured by onHomePressed, without page tags.
	 */
	class getReportRuntime extends AsyncTask<Void, Void,String>{
		  Gson gson = new Gson();
		  ReqRuntime rlq = new ReqRuntime();
		  BasePacket bp = new BasePacket();
	        @Override
	        protected void onPreExecute() {
	            super.onPreExecute();
	        }

			@Override
	        protected String doInBackground(Void... params) {
				rlq.setCmd(Cmd.ReportRuntime.toString());
				rlq.setDatetime(GetDate.getStartDate());
				rlq.setRuntime(runtimes);
				bp.setPayload(rlq);
				Log.e("运行时长报告", "cmd="+bp.toJson());
				return HttpClient.getInstance().postRequest(
						BaseConfig.NCUrl, bp);            
	          }
	        
			@Override
			protected void onPostExecute(String result) {
	            super.onPostExecute(result);
	            BasePacket basePacket = BasicController.execute(result);
	            if (basePacket.getResult().equals("true")) {
	            	Log.e("运行时长成功", "运行时长成功");
	            }
		 }
		}
}
