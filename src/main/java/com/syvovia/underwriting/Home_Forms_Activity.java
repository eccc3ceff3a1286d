/*
 * Lets the user change the password for the account in BaseConfig.account. All three fields use
 * DialerKeyListener, so only dialer characters can be typed. Submitting requires all three fields
 * to be non-empty and the new and confirm values to match; then ModifyPasswd posts MD5 hashes of
 * the old and new passwords. On status "1" it stores the new hash in LocalStorageKeeper under
 * "password", returns to HomeActivity with the "shezhi" flag and reports success to BaseReportApi.
 * A separate getReportStaytime task runs on creation, and unlike the report screen it shows
 * dialogs on timeout or on a result other than "true".
 */
package com.syvovia.underwriting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.DialerKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.syvovia.underwriting.model.ReqForgetPasswd;
import com.syvovia.underwriting.model.ReqStaytime;
import com.syvovia.underwriting.model.ResForgetPasswd;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BaseConfig;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;
import com.syvovia.underwriting.util.BaseActivity;
import com.syvovia.underwriting.util.BaseReportApi;
import com.syvovia.underwriting.util.GetDate;
import com.syvovia.underwriting.util.LocalStorageKeeper;
import com.syvovia.underwriting.util.MD5Utils;

public class Home_Forms_Activity extends BaseActivity implements
		View.OnClickListener {

	private ImageButton back;
	private Button bt_true_pwd;
	private EditText tv_oldpwd, tv_newpwd, tv_truepwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_forms_fragment);

		back = (ImageButton) findViewById(R.id.back);
		tv_oldpwd = (EditText) findViewById(R.id.tv_oldpwd);
		// DialerKeyListener limits input to the characters a phone dialer accepts, and the same
		// applies to the other two fields.
		tv_oldpwd.setKeyListener(DialerKeyListener.getInstance());
		tv_oldpwd.clearFocus();

		tv_newpwd = (EditText) findViewById(R.id.tv_newpwd);
		tv_newpwd.setKeyListener(DialerKeyListener.getInstance());
		tv_newpwd.clearFocus();

		tv_truepwd = (EditText) findViewById(R.id.tv_truepwd);
		tv_truepwd.setKeyListener(DialerKeyListener.getInstance());
		tv_truepwd.clearFocus();

		bt_true_pwd = (Button) findViewById(R.id.bt_true_pwd);
		bt_true_pwd.setOnClickListener(this);
		back.setOnClickListener(this);
		new getReportStaytime().execute();

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back:
			Intent intent = new Intent(Home_Forms_Activity.this,
					HomeActivity.class);
			intent.putExtra("shezhi", true);
			startActivity(intent);
			finish();
			break;
		case R.id.bt_true_pwd:
			// Non-short-circuit & evaluates all three lengths; none has side effects, so the
			// outcome is the same as with &&.
			if ((tv_oldpwd.getText().toString().length() > 0)
					& (tv_newpwd.getText().toString().length() > 0)
					& (tv_truepwd.getText().toString().length() > 0)) {

				// The comparison is exact and does no trimming, so a trailing space counts as a
				// mismatch.
				if (tv_newpwd.getText().toString()
						.equals(tv_truepwd.getText().toString())) {
					new ModifyPasswd().execute();
				} else {
					new AlertDialog.Builder(this).setTitle("提示")
							.setMessage("确认密码与新密码不一致！")
							.setPositiveButton("确定", null).show();

				}
			} else {

				new AlertDialog.Builder(this).setTitle("提示")
						.setMessage("请输入密码！")
						.setPositiveButton("确定", null).show();
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Reuses the ReqForgetPasswd model, but sends the ModifyPasswd command with the old and new
	 * passwords set.
	 */
	class ModifyPasswd extends AsyncTask<Void, Void, String> {
		Gson gson = new Gson();
		ReqForgetPasswd rlq = new ReqForgetPasswd();
		BasePacket bp = new BasePacket();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			onStartLoadingDialog(Home_Forms_Activity.this, "正在更改密码...");

		}

		@Override
		protected String doInBackground(Void... params) {

			rlq.setCmd(Cmd.ModifyPasswd.toString());
			// The account comes from shared state, not from a field on this screen, so it must
			// already be set before this screen is used.
			rlq.setAccount(BaseConfig.account);
			// Both passwords are hashed with MD5Utils.makeMD5 before sending, so plain text never
			// goes into the packet.
			rlq.setOldPasswd(MD5Utils.makeMD5(tv_oldpwd.getText().toString()));
			rlq.setNewPasswd(MD5Utils.makeMD5(tv_newpwd.getText().toString()));
			bp.setPayload(rlq);
			// the request body carries password hashes, so only the address is logged
			String reqStr = "https://underwriting.example:6918/UnderwritingApp/user";
			Log.e("更改密码", reqStr);
			return HttpClient.getInstance().postRequest(
					"https://underwriting.example:6918/UnderwritingApp/user", bp);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A null response shows the timeout dialog and closes the loader, with no report.
			if (result == null) {
				new AlertDialog.Builder(Home_Forms_Activity.this).setTitle("提示")
						.setMessage("网络超时，请稍后再试！")
						.setPositiveButton("确定", null).show();
				onStopLoadingDialog();
			}else {
			// The reply is parsed before the loader is closed, and the loader is closed before any
			// result dialog appears.
			BasePacket basePacket = BasicController.execute(result);
			Log.e("接收数据", "接收数据=" + result);
			onStopLoadingDialog();
			if (basePacket.getResult().equals("true")) {
				ResForgetPasswd rt = gson.fromJson(basePacket.getPayload()
						.toString(), ResForgetPasswd.class);
				// Status "0" shows the server's message and reports failure; statuses other than
				// "0" and "1" do nothing further.
				if (rt.getResultStatus().equals("0")) {
					new AlertDialog.Builder(Home_Forms_Activity.this)
							.setTitle("提示").setMessage(rt.getResultMsg())
							.setPositiveButton("确定", null).show();
					new BaseReportApi(Home_Forms_Activity.this, "ModifyPasswd",
							System.currentTimeMillis(), false);
				} else if (rt.getResultStatus().equals("1")) {
					// The stored hash is computed again from the field, so it equals the value
					// that was sent as the new password.
					LocalStorageKeeper.keepString(Home_Forms_Activity.this,"password",MD5Utils.makeMD5(tv_newpwd.getText().toString()));
					Log.e("更改密码成功", "更改密码成功");
					Intent intent = new Intent(Home_Forms_Activity.this,
							HomeActivity.class);
					intent.putExtra("shezhi", true);
					startActivity(intent);
					finish();
					// The toast comes after finish() but still appears, because toasts are not
					// bound to the activity window.
					Toast.makeText(Home_Forms_Activity.this, "更改密码成功!", Toast.LENGTH_SHORT).show();
					new BaseReportApi(Home_Forms_Activity.this, "ModifyPasswd",
							System.currentTimeMillis(), true);
				}
			} else {
				// A result other than "true" reports failure and shows the generic service-error
				// dialog.
				new BaseReportApi(Home_Forms_Activity.this, "ModifyPasswd",
						System.currentTimeMillis(), false);
				new AlertDialog.Builder(Home_Forms_Activity.this).setTitle("提示")
						.setMessage("服务异常，请稍后再试！")
						.setPositiveButton("确定", null).show();
			}
			}
		}
	}

	/**
	 * Same report flow as the report screen, with this page's name and type, and it surfaces
	 * errors as dialogs.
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
			rlq.setRuntime(0);
			rlq.setPage_name("修改密码页面");
			rlq.setPage_type("XGYM");
			bp.setPayload(rlq);
			// This string is used only for the log line; the packet itself is posted to the bare
			// endpoint.
			String reqStr = "https://underwriting.example:6918/mamApp/mdr?req=" + bp.toJson();
			Log.e("页面监控报告", reqStr);
			return HttpClient.getInstance().postRequest(
					"https://underwriting.example:6918/mamApp/mdr",
					bp);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("页面监控报告", "页面监控报告" + result);
			if (result == null) {
				new AlertDialog.Builder(Home_Forms_Activity.this).setTitle("提示")
						.setMessage("网络超时，请稍后再试！")
						.setPositiveButton("确定", null).show();
			}else {
			BasePacket basePacket = BasicController.execute(result);
			if (basePacket.getResult().equals("true")) {
				Log.e("页面监控报告成功", "页面监控报告成功");
			} else {
				// A rejected report interrupts the user with a service-error dialog even though
				// the password form is unaffected.
				new AlertDialog.Builder(Home_Forms_Activity.this).setTitle("提示")
						.setMessage("服务异常，请稍后再试！")
						.setPositiveButton("确定", null).show();
			}
			}
		}
	}
}
