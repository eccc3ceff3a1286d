/*
 * Lets the user change their password by entering the old password plus a new one twice, each
 * field limited to dialer-style characters. The confirm button checks that all three fields are
 * filled and that the new entries match before ModifyPasswd runs. That task posts MD5 hashes of
 * the old and new passwords with BaseConfig.account. A status of "1" saves the new hash locally
 * and returns to HomeActivity, while "0" shows the server's message, and both outcomes are sent to
 * BaseReportApi with a success flag. Building the view also posts a stay-time record, alerting the
 * user on timeout or a server error.
 */
package com.syvovia.underwriting.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.DialerKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.syvovia.underwriting.HomeActivity;
import com.syvovia.underwriting.R;
import com.syvovia.underwriting.model.ReqForgetPasswd;
import com.syvovia.underwriting.model.ReqStaytime;
import com.syvovia.underwriting.model.ResForgetPasswd;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BaseConfig;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;
import com.syvovia.underwriting.util.BaseReportApi;
import com.syvovia.underwriting.util.GetDate;
import com.syvovia.underwriting.util.LocalStorageKeeper;
import com.syvovia.underwriting.util.MD5Utils;

public class Home_Forms_fragment extends Fragment implements View.OnClickListener {
	/**
	 * Single shared instance handed out by getInstance, whose static context is replaced on each
	 * call.
	 */
	public static Home_Forms_fragment base1 = null;
	private static Context context = null;
	private ProgressDialog baseProgressDialog = null;
	private Button bt_true_pwd;
	private EditText tv_oldpwd, tv_newpwd, tv_truepwd;
	private ImageButton back;

	public static Home_Forms_fragment getInstance(Context context) {
		if (base1 == null) {
			base1 = new Home_Forms_fragment();
		}
		Home_Forms_fragment.context = context;
		return base1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_forms_fragment, null);

		back = (ImageButton) view.findViewById(R.id.back);
		tv_oldpwd = (EditText) view.findViewById(R.id.tv_oldpwd);
		// DialerKeyListener restricts typing to phone-dialer characters, mainly digits and a few
		// symbols such as * and #.
		tv_oldpwd.setKeyListener(DialerKeyListener.getInstance());
		tv_oldpwd.clearFocus();
		tv_newpwd = (EditText) view.findViewById(R.id.tv_newpwd);
		tv_newpwd.setKeyListener(DialerKeyListener.getInstance());
		tv_newpwd.clearFocus();
		tv_truepwd = (EditText) view.findViewById(R.id.tv_truepwd);
		tv_truepwd.setKeyListener(DialerKeyListener.getInstance());
		tv_truepwd.clearFocus();
		bt_true_pwd = (Button) view.findViewById(R.id.bt_true_pwd);
		bt_true_pwd.setOnClickListener(this);
		back.setOnClickListener(this);
		new getReportStaytime().execute();
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:

			Intent intent = new Intent(context, HomeActivity.class);
			intent.putExtra("shezhi", true);
			startActivity(intent);
			this.getActivity().finish();
			break;
		case R.id.bt_true_pwd:

			// Emptiness is checked first, then equality: entering "1234" and "1243" triggers the
			// mismatch alert, and leaving any field blank triggers the enter-password alert
			// instead.
			if (tv_oldpwd.getText().toString().length() > 0
					&& tv_newpwd.getText().toString().length() > 0
					&& tv_truepwd.getText().toString().length() > 0) {
				if (tv_newpwd.getText().toString()
						.equals(tv_truepwd.getText().toString())) {
					new ModifyPasswd().execute();
				} else {
					new AlertDialog.Builder(context).setTitle("提示")
							.setMessage("确认密码与新密码不一致！")
							.setPositiveButton("确定", null).show();
				}
			} else {

				new AlertDialog.Builder(context).setTitle("提示").setMessage("请输入密码！")
						.setPositiveButton("确定", null).show();
			}

			break;
		}

	}

	/**
	 * Builds the dialog once with ProgressDialog.show (not cancelable) and only re-shows the same
	 * object afterwards.
	 */
	public void onStartLoadingDialog(Context context, String message) {
		if (baseProgressDialog == null) {
			baseProgressDialog = ProgressDialog.show(context, null, message,
					true, false);
		}
		baseProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		if (!baseProgressDialog.isShowing()) {
			baseProgressDialog.show();
		}
	}

	public void onStopLoadingDialog() {
		// Safe to call when no dialog exists yet, because of the null check.
		if (baseProgressDialog != null && baseProgressDialog.isShowing()) {
			baseProgressDialog.dismiss();
		}

	}

	/**
	 * 提交修改
	 */
	class ModifyPasswd extends AsyncTask<Void, Void, String> {
		Gson gson = new Gson();
		ReqForgetPasswd rlq = new ReqForgetPasswd();
		BasePacket bp = new BasePacket();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before the request, so the spinner is visible while the
			// request is in flight.
			onStartLoadingDialog(context, "正在更改密码...");
		}

		@Override
		protected String doInBackground(Void... params) {

			rlq.setCmd(Cmd.ModifyPasswd.toString());
			rlq.setAccount(BaseConfig.account);
			// Both passwords go through MD5Utils.makeMD5, so the request carries hashes and not
			// the typed text.
			rlq.setOldPasswd(MD5Utils.makeMD5(tv_oldpwd.getText().toString()));
			rlq.setNewPasswd(MD5Utils.makeMD5(tv_newpwd.getText().toString()));
			bp.setPayload(rlq);
			Log.e("更改密码", "https://app.example:6918/UnderwritingApp/user");
			HttpClient hc = HttpClient.getInstance();
			return hc.postRequest("https://app.example:6918/UnderwritingApp/user", bp);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A null response means no reply arrived; the spinner is closed before the timeout
			// alert is shown.
			if (result == null) {
				onStopLoadingDialog();
				new AlertDialog.Builder(context).setTitle("提示").setMessage("网络超时，请稍后再试！")
						.setPositiveButton("确定", null).show();
			} else {
				BasePacket basePacket = BasicController.execute(result);
				Log.e("接收数据", "接收数据=" + result);
				onStopLoadingDialog();
				// The payload is converted back to a string and parsed again into ResForgetPasswd.
				if (basePacket.getResult().equals("true")) {
					ResForgetPasswd rt = gson.fromJson(basePacket.getPayload()
							.toString(), ResForgetPasswd.class);
					// Status "0" shows the server's own message and reports failure; a status
					// other than "0" or "1" only closes the spinner, with no message.
					if (rt.getResultStatus().equals("0")) {
						new AlertDialog.Builder(context).setTitle("提示")
								.setMessage(rt.getResultMsg())
								.setPositiveButton("确定", null).show();
						new BaseReportApi(context, "ModifyPasswd", System
								.currentTimeMillis(), false);
					} else if (rt.getResultStatus().equals("1")) {
						// Re-hashes the new field so the stored value equals the one that was
						// sent.
						LocalStorageKeeper.keepString(context, "password",
								MD5Utils.makeMD5(tv_newpwd.getText().toString()));
						Log.e("更改密码成功", "更改密码成功");
						// HomeActivity opens with "shezhi" and this activity finishes before the
						// toast, which relies on the stored static context.
						Intent intent = new Intent(context, HomeActivity.class);
						intent.putExtra("shezhi", true);
						startActivity(intent);
						getActivity().finish();
						Toast.makeText(context, "更改密码成功!", Toast.LENGTH_SHORT)
								.show();
						new BaseReportApi(context, "ModifyPasswd", System
								.currentTimeMillis(), true);
					}
				} else {
					// A packet result other than "true" is reported as a failed change before the
					// service alert appears.
					new BaseReportApi(context, "ModifyPasswd", System
							.currentTimeMillis(), false);
					new AlertDialog.Builder(context).setTitle("提示").setMessage("服务异常，请稍后再试！")
							.setPositiveButton("确定", null).show();

				}
			}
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

			rlq.setCmd(Cmd.ReportStaytime.toString());
			rlq.setDatetime(GetDate.getStartDate());
			// Runtime is fixed at 0, and only the page name and type differ from the report-screen
			// version.
			rlq.setRuntime(0);
			rlq.setPage_name("修改密码页面");
			rlq.setPage_type("XGYM");
			bp.setPayload(rlq);
			// Logs the full request JSON so the posted payload can be inspected.
			Log.e("页面监控报告", "https://app.example:6918/mamApp/mdr" + "?req=" + bp.toJson());
			HttpClient hc = HttpClient.getInstance();
			return hc.postRequest("https://app.example:6918/mamApp/mdr", bp);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("页面监控报告", "页面监控报告" + result);
			// Unlike the report screen's version, a missing response here shows a timeout alert to
			// the user.
			if (result == null) {
				new AlertDialog.Builder(context).setTitle("提示").setMessage("网络超时，请稍后再试！")
						.setPositiveButton("确定", null).show();
			} else {
				BasePacket basePacket = BasicController.execute(result);
				if (basePacket.getResult().equals("true")) {
					Log.e("页面监控报告成功", "页面监控报告成功");
				} else {
					// A non-"true" result shows the generic service error alert.
					new AlertDialog.Builder(context).setTitle("提示").setMessage("服务异常，请稍后再试！")
							.setPositiveButton("确定", null).show();
				}
			}
		}
	}

}
