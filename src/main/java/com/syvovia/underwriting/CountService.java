/*
 * Sends a keep-alive report to the server every 30 seconds from a background thread while the
 * service lives. Each tick runs getReportKeepAlive, which posts a ReqMdr holding the
 * ReportKeepAlive command and the current date, then checks the reply on the main thread. A
 * missing reply, or a result other than "true", shows a toast and stops the service. Stopping sets
 * threadDisable, which ends the loop.
 */
package com.syvovia.underwriting;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.syvovia.underwriting.model.ReqMdr;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;
import com.syvovia.underwriting.util.GetDate;

public class CountService extends Service {
	/**
	 * The field is volatile so that the write from onDestroy on the main thread is seen by the
	 * loop thread.
	 */
	volatile boolean threadDisable;//定义线程的标记，当服务销毁的时候，就可以将线程停止
	int count;//发送心跳的次数

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 启动Service的时候调用，开启发送心跳的线程
	 */

	@Override

	public void onCreate() {

		super.onCreate();

        //新建线程，直到threadDisable为true时线程停止

		new Thread(new Runnable() {

			@Override

			public void run() {
				// The flag is checked only once per pass, before the sleep. After onDestroy the
				// loop can still finish its sleep and send one more request.
				while(!threadDisable)			//没有停止,则一直执行，每隔30s，发送心跳
				{
					try
					{
						// An interrupt is swallowed, and that pass still counts and sends.
						Thread.sleep(1000*30);
					}
					catch (InterruptedException e)
					{
					}
					count++;			//发送心跳次数+1

					Log.e("CountService","Count is" + count);
					/**
					 * 执行发送请求的AsyncTask
					 */
					new getReportKeepAlive().execute( (Void)null);
				}
			}
		}).start();
	}

	@Override

	public void onDestroy() 
	{
		super.onDestroy();
		threadDisable = true;		//停止线程
	}

	//获取已发送心跳的次数
	
	public int getConunt()
	{
		return count;
	}

	class ServiceBinder extends Binder 
	{
		public CountService getService() 
		{
			return CountService.this;
		}

	}

	  class getReportKeepAlive extends AsyncTask<Void, Void, String> {
		  Gson gson = new Gson();
		  ReqMdr rlq = new ReqMdr();
		  BasePacket bp = new BasePacket();
		  @Override
		  protected void onPreExecute() {
			  super.onPreExecute();

		  }

		  @Override
		  protected String doInBackground(Void... integer) {
			  rlq.setCmd(Cmd.ReportKeepAlive.toString());
			  rlq.setDatetime(GetDate.getStartDate());
			  bp.setPayload(rlq);
			  Log.e("在线监控", "cmd=" + bp.toJson());
			  // A null return is handled below as a network timeout.
			  return HttpClient.getInstance().postRequest("https://underwriting.example:6918/mamApp/mdr", bp);

		  }


		  @Override
		  protected void onPostExecute(String result) {
			  super.onPostExecute(result);

			  if (result == null) {
				  Toast.makeText(getApplicationContext(),
						  "网络超时，请稍后再试！", Toast.LENGTH_SHORT).show();
				  // stopSelf leads to onDestroy, which sets threadDisable and so ends the
				  // heartbeat loop.
				  CountService.this.stopSelf();
			  } else {
				  final BasePacket basePacket = BasicController
						  .execute(result);
				  Log.e("接收数据", "接收数据=" + basePacket.toString());
				  // Only the exact string "true" counts as success. Any other result stops the
				  // service.
				  if(basePacket.getResult().equals("true")){
					  Log.e("接收数据成功", "接收数据成功");
				  }
				  else{
					  Toast.makeText(getApplicationContext(), "服务异常，请稍后再试！", Toast.LENGTH_SHORT).show();
					  CountService.this.stopSelf();
				  }
			  }

		  }
	  }
	
}
