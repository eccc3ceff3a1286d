/*
 * Splash screen that removes any old Underwriting.html under external storage and starts a
 * background copy. It also collects device info, records the start time and starts CountService.
 * After a 500 ms sleep on a worker thread it opens LoginActivity, forwarding the "exit" extra, and
 * finishes itself. The push service is resumed and paused along with the activity.
 */
package com.syvovia.underwriting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.syvovia.underwriting.util.CopyData_File;
import com.syvovia.underwriting.util.SetDeviceInfo;

import java.io.File;

public class WelcomeActivity extends Activity_Base{

	// 注册的动作
	private static final String ACTION_NAME_ACTIVITY = "com.syvovia.underwriting.welcomeActivity";

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			if (intent.getAction().equals(ACTION_NAME_ACTIVITY)) {
			}
		}
	};
	
	/**
	 * Public and static, so it keeps the latest onCreate time for the whole process.
	 */
	public static long currentTimeMillis2 = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//在这里判断一下是否存在执行copy方法
		copyFile();

		//获取设备信息
		new SetDeviceInfo(getApplicationContext(), getPackageName());

        currentTimeMillis2 = System.currentTimeMillis();
		Log.e("开始时间", "开始时间"+currentTimeMillis2);

		Intent intent = new Intent(this, CountService.class);
		startService(intent);

		new Thread(new Runnable() { 
			@Override
			public void run() { 
				try {
					// If the sleep is interrupted, LoginActivity is never started and the splash
					// stays open.
					Thread.sleep(500); 
					Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
					// Passes the caller's "exit" flag through, defaulting to false when absent.
					intent.putExtra("exit", getIntent().getBooleanExtra("exit", false));
					startActivity(intent); 
					finish();  
				} catch (InterruptedException e) {
					e.printStackTrace(); 
					
				} 
			} 
		}).start();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.e("##", "&&&11");
		JPushInterface.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		Log.e("##", "&&&22");
		JPushInterface.onPause(this);
	}

	
	private void copyFile() {
		Log.e("AAAA", "AAAAA");
		//新建一个名称为underwriting的preference文件
		SharedPreferences s = getSharedPreferences("underwriting", MODE_PRIVATE);
		//Sharedpreference操作的开始，一定要以edit()方法开头
		final SharedPreferences.Editor e = s.edit();
		//如果旧文件存在则先删除，再重新拷贝
		final File f = new File(Environment.getExternalStorageDirectory() + "/underwriting/"+ "Underwriting.html");
		// The old file is deleted on the main thread before the copy thread starts, so the copy
		// does not begin while the old file still exists.
		if(f.exists()){
			f.delete();
		}
		
		final CopyData_File cf = new CopyData_File( WelcomeActivity.this);
		Log.e("AAAA2222", "AAAAA2222");
		new Thread(new Runnable() {
			@Override
			public void run() {
				cf.DoCopy();
			}
		}).start();
		e.commit();
	}
}
