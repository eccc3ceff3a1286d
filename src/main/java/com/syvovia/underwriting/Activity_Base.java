package com.syvovia.underwriting;

import android.os.Bundle;
import android.widget.Toast;

import com.syvovia.underwriting.util.BaseActivity;

/**
 * Subclasses must call super.onCreate so each instance is registered through MyApp.add, and
 * super.onDestroy so it leaves through MyApp.remove.
 */
public abstract class Activity_Base extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApp.add(this);//将本Activity加入到Activity集合里面
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApp.remove(this);
	}
	 
	protected void Toast(String content){
		Toast.makeText(getApplication(),content ,Toast.LENGTH_SHORT ).show();
	}
}
