/*
 * Shows a report menu and, each time it is created, sends a page-stay report for itself. The back
 * button returns to HomeActivity with the "shezhi" flag and finishes. Each of the two rows opens
 * BaobiaoActivity with a URL built from BaseConfig.account and a boolean extra, false for the
 * first row and true for the second. The report task is fire-and-forget: a missing or failed
 * response is ignored, and only a "true" result is logged.
 */
package com.syvovia.underwriting;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.syvovia.underwriting.model.ReqStaytime;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BaseConfig;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;
import com.syvovia.underwriting.util.BaseActivity;
import com.syvovia.underwriting.util.GetDate;

public class Home_Baobiao_Activity extends BaseActivity implements
		View.OnClickListener {

	private ImageButton back;
	private Button bt_true_pwd;
	private EditText tv_oldpwd, tv_newpwd, tv_truepwd;
	private RelativeLayout rl_shixiao, rl_tongji;
	/**
	 * One Intent is reused for every click, so extras accumulate; after a row tap, the back intent
	 * also carries "url" and "boolean".
	 */
	Intent intent = new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_baobiao_fragment);

		back = (ImageButton) findViewById(R.id.back);

		tv_oldpwd = (EditText) findViewById(R.id.tv_oldpwd);
		rl_shixiao = (RelativeLayout) findViewById(R.id.rl_shixiao);
		rl_tongji = (RelativeLayout) findViewById(R.id.rl_tongji);

		back.setOnClickListener(this);
		rl_shixiao.setOnClickListener(this);
		rl_tongji.setOnClickListener(this);

		// Runs once per onCreate, so a recreated activity reports again.
		new getReportStaytime().execute();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			intent.setClass(Home_Baobiao_Activity.this, HomeActivity.class);
			intent.putExtra("shezhi", true);
			startActivity(intent);
			finish();
			break;
		case R.id.rl_shixiao:
			intent.setClass(Home_Baobiao_Activity.this, BaobiaoActivity.class);
			// The URL is built at click time, so it uses whatever BaseConfig.account holds at that
			// moment.
			String url = "https://underwriting.example:6918/UnderwritingApp/mdrback/detailunderstat2?account="
					+ BaseConfig.account;
			intent.putExtra("url", url);
			// This flag is the only difference in extras besides the URL: false here, true for the
			// other row.
			intent.putExtra("boolean", false);
			startActivity(intent);
			break;
		case R.id.rl_tongji:
			intent.setClass(Home_Baobiao_Activity.this, BaobiaoActivity.class);
			String url2 = "https://underwriting.example:6918/UnderwritingApp/mdrback/ymunderstat2?account="
					+ BaseConfig.account;
			intent.putExtra("url", url2);
			intent.putExtra("boolean", true);
			startActivity(intent);
			break;

		default:
			break;
		}

	}

	/**
	 * Builds a ReqStaytime, wraps it in a BasePacket and posts it to the monitoring endpoint.
	 */
	class getReportStaytime extends AsyncTask<Void, Void, String> {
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
			// The datetime comes from GetDate.getStartDate and runtime is fixed at 0, and the page
			// name and type identify this screen.
			rlq.setDatetime(GetDate.getStartDate());
			rlq.setRuntime(0);
			rlq.setPage_name("报表页面");
			rlq.setPage_type("BBYM");
			bp.setPayload(rlq);
			return HttpClient.getInstance().postRequest(
					"https://underwriting.example:6918/mamApp/mdr",
					bp);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A null response is dropped silently, with no dialog.
			if (result != null) {
				BasePacket basePacket = BasicController.execute(result);
				if (basePacket.getResult().equals("true")) {
					Log.e("页面监控报告成功", "页面监控报告成功");
				}

			}
		}
	}
}
