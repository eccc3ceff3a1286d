/*
 * Shows a report menu screen whose two rows open BaobiaoActivity on a server report page for the
 * logged-in account, while the back button returns to HomeActivity with the "shezhi" extra set.
 * Each time the view is built, a background task posts a page stay-time record and only logs when
 * the server answers "true". One static instance is shared, and getInstance replaces the static
 * context on every call. That context is the one used for navigation, and the progress dialog is
 * created once and then reused.
 */
package com.syvovia.underwriting.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.syvovia.underwriting.BaobiaoActivity;
import com.syvovia.underwriting.HomeActivity;
import com.syvovia.underwriting.R;
import com.syvovia.underwriting.model.ReqStaytime;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BaseConfig;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;
import com.syvovia.underwriting.util.BaseFragment;
import com.syvovia.underwriting.util.GetDate;

public class Home_Baobiao_fragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Holds the single shared instance; it stays null until getInstance is first called.
	 */
	public static Home_Baobiao_fragment base1 = null;
	private static Context context = null;
	private ProgressDialog baseProgressDialog = null;
	private Button bt_true_pwd;
	private EditText tv_oldpwd, tv_newpwd, tv_truepwd;
	private ImageButton back;
	private RelativeLayout rl_shixiao, rl_tongji;
	/**
	 * Reused by every click, so extras put by an earlier click stay on the object; for example, a
	 * row click followed by back sends "url" and "boolean" along with "shezhi".
	 */
	Intent intent = new Intent();

	/**
	 * Always returns the same object but overwrites the static context, so later clicks start
	 * activities from whichever context was passed last.
	 */
	public static Home_Baobiao_fragment getInstance(Context context) {
		if (base1 == null) {
			base1 = new Home_Baobiao_fragment();
		}
		Home_Baobiao_fragment.context = context;
		return base1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_baobiao_fragment, null);

		back = (ImageButton) view.findViewById(R.id.back);
		tv_oldpwd = (EditText) view.findViewById(R.id.tv_oldpwd);
		rl_shixiao = (RelativeLayout) view.findViewById(R.id.rl_shixiao);
		rl_tongji = (RelativeLayout) view.findViewById(R.id.rl_tongji);
		back.setOnClickListener(this);
		rl_shixiao.setOnClickListener(this);
		rl_tongji.setOnClickListener(this);
		// Runs on every view creation, so coming back to this fragment reports again.
		new getReportStaytime().execute();
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:

			intent.setClass(context, HomeActivity.class);
			intent.putExtra("shezhi", true);
			startActivity(intent);
			this.getActivity().finish();
			break;
		case R.id.rl_shixiao:

			intent.setClass(context, BaobiaoActivity.class);
			// BaseConfig.account is read at click time, so the page address follows the current
			// account; this row passes "boolean" as false, the other row true.
			intent.putExtra(
					"url",
					"https://app.example:6918/UnderwritingApp/mdrback/" + "detailunderstat2?"
							+ "account=" + BaseConfig.account);
			intent.putExtra("boolean", false);
			startActivity(intent);
			break;
		case R.id.rl_tongji:

			intent.setClass(context, BaobiaoActivity.class);
			intent.putExtra("url",
					"https://app.example:6918/UnderwritingApp/mdrback/" + "ymunderstat2?" + "account="
							+ BaseConfig.account);
			intent.putExtra("boolean", true);
			startActivity(intent);
			break;

		}

	}

	@Override
	public void onStartLoadingDialog(Context context, String message) {
		// ProgressDialog.show both creates and displays the dialog (indeterminate, not
		// cancelable); later calls reuse it and only show it again if it was dismissed.
		if (baseProgressDialog == null) {
			baseProgressDialog = ProgressDialog.show(context, null, message,
					true, false);
		}
		baseProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		if (!baseProgressDialog.isShowing()) {
			baseProgressDialog.show();
		}
	}

	@Override
	public void onStopLoadingDialog() {
		// The null check allows stopping before any dialog was ever started.
		if (baseProgressDialog != null && baseProgressDialog.isShowing()) {
			baseProgressDialog.dismiss();
		}

	}

	/**
	 * 上报页面停留时间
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

			// Runtime is always sent as 0, and the timestamp comes from GetDate.getStartDate.
			rlq.setCmd(Cmd.ReportStaytime.toString());
			rlq.setDatetime(GetDate.getStartDate());
			rlq.setRuntime(0);
			rlq.setPage_name("报表页面");
			rlq.setPage_type("BBYM");
			bp.setPayload(rlq);
			HttpClient hc = HttpClient.getInstance();
			// Runs on the background thread; a null return is treated as no response in
			// onPostExecute.
			return hc.postRequest("https://app.example:6918/mamApp/mdr", bp);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A null response or any result other than "true" is ignored with no user feedback.
			if (result != null) {
				BasePacket basePacket = BasicController.execute(result);
				if (basePacket.getResult().equals("true")) {
					Log.e("页面监控报告成功", "页面监控报告成功");
				}
			}
		}
	}
}
