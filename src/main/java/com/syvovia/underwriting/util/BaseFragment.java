/*
 * Fragment counterpart of BaseActivity. onCreate registers crash reporting with the host Activity.
 * Each onStart maps the subclass's simple class name to page_type and page_name and sends a
 * stay-time report to NCUrl. Because onStart runs every time the fragment is started again, a
 * report goes out on each return, not once per creation. The loading-dialog helpers share
 * baseProgressDialog, but each start call builds a new dialog, so its message is always current.
 */
package com.syvovia.underwriting.util;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.pgyersdk.crash.PgyCrashManager;
import com.syvovia.underwriting.CrashHandler;
import com.syvovia.underwriting.model.ReqStaytime;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BaseConfig;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;

/**
 * Fragment base with the same crash registration and stay-time reporting as BaseActivity.
 */
@SuppressLint("ValidFragment")
public abstract class BaseFragment extends Fragment {
    protected ProgressDialog baseProgressDialog = null;
    protected Context mContext = null;
    protected String page_name;
	protected String page_type;

    /**
     * Leaves mContext null; only the Context constructor sets it.
     */
    public BaseFragment(){
    	
    }

    public BaseFragment(Context context){
        this.mContext = context;

    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		// getActivity() is the host here, since onCreate runs after the fragment is attached.
		CrashHandler.getInstance(getActivity());
		// 注册蒲公英
		PgyCrashManager.register(getActivity());
    }
    
    @Override
    public void onStart() {
    	
    	super.onStart();
    	// Tags come from this fragment's own class name.
    	Log.e("gggg", "@@@"+getClass().getSimpleName());
	     // Names must match exactly, including the double underscore in the second; other
	     // fragments send null tags.
	     if(getClass().getSimpleName().equals("Home_Qiangdan_fragment")){
	    	 page_type="DHYM";
	    	 page_name="待核页面";
	     }
	     if(getClass().getSimpleName().equals("Home__Zancun_fragment")){
	    	 page_type="ZCYM";
	    	 page_name="暂存页面";
	     }
	     if(getClass().getSimpleName().equals("Home_Hebao_fragment")){
	    	 page_type="LSYM";
	    	 page_name="历史页面";
	     }
	     if(getClass().getSimpleName().equals("Home_Shezhi_fragment")){
	    	 page_type="WDYM";
	    	 page_name="我的页面";
	     }
	     new getReportStaytime().execute((Void) null);
    }
    protected void onStartLoadingDialog(Context context, String message) {
        // Closes a dialog still showing before a new one replaces the reference, so
        // onStopLoadingDialog can always close the one on screen.
        onStopLoadingDialog();
        // show(context, no title, message, indeterminate, not cancelable) already displays the
        // dialog, so the isShowing check below normally finds it shown.
        baseProgressDialog = ProgressDialog.show(context, null, message, true, false);
        baseProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!baseProgressDialog.isShowing())
            baseProgressDialog.show();
    }

    protected void onStopLoadingDialog() {
        if (baseProgressDialog != null && baseProgressDialog.isShowing())
            baseProgressDialog.dismiss();
    }
    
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
				// Runtime is always 0 for stay-time reports.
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
	            Log.e("页面监控报告", "页面监控报告"+result);
	            // A null or empty reply becomes a failed packet with no result key, so getResult
	            // is "" and the success log is skipped.
	            BasePacket basePacket = BasicController.execute(result);
	            Log.e("接收数据", "接收数据="+basePacket);
	            if (basePacket.getResult().equals("true")) {
	            	Log.e("页面监控报告成功", "页面监控报告成功");
	            }
		 }
		}
}
