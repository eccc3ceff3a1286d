/*
 * Collects an account and phone number and asks the server to reset that account's password. The
 * account field is checked first, then the phone field, and only when both have text is the
 * account stored in the shared BaseConfig.account and a getForgetPwd task started. The task posts
 * a ForgetPasswd command inside a BasePacket. It hands the raw reply to BasicController.execute
 * and, for a "true" result, parses the payload with Gson into ReqTest. Status "0" shows the server
 * message and reports failure to BaseReportApi, while status "1" opens the login screen and
 * reports success.
 */
package com.syvovia.underwriting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.syvovia.underwriting.model.ReqForgetPasswd;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BaseConfig;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;
import com.syvovia.underwriting.result.ReqTest;
import com.syvovia.underwriting.util.BaseActivity;
import com.syvovia.underwriting.util.BaseReportApi;

/*
 * 作用：忘记密码界面
 * */
public class ForgetpwdActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText et_account, et_phoneNum;
	private ImageButton bt_backpwd;
	private Button bt_newpwd;
	private AlertDialog show;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpwd);

		// finbyid must run before inititem, which calls setOnClickListener on the buttons it looks
		// up.
		finbyid();
		inititem();

	}

	private void finbyid() {
		et_account = (EditText) this.findViewById(R.id.et_account);
		et_phoneNum = (EditText) this.findViewById(R.id.et_phoneNum);
		bt_backpwd = (ImageButton) this.findViewById(R.id.bt_backpwd);
		bt_newpwd = (Button) this.findViewById(R.id.bt_newpwd);

	}

	private void inititem() {
		bt_backpwd.setOnClickListener(this);
		bt_newpwd.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_backpwd:
			finish();
			break;
		case R.id.bt_newpwd:

			// The account is checked first, so with both fields empty only the account prompt
			// appears.
			if ("".equals(et_account.getText().toString())
					|| et_account.getText().toString() == null) {

				new AlertDialog.Builder(this).setTitle("提示")
						.setMessage("请输入账号")
						.setPositiveButton("确定", null).show();

			} else if ("".equals(et_phoneNum.getText().toString())
					|| et_phoneNum.getText().toString() == null) {

				new AlertDialog.Builder(this).setTitle("提示").setMessage("请输入手机")
						.setPositiveButton("确定", null).show();
			} else {

				// BaseConfig.account is a static field that other screens read, for example the
				// report screen when it builds its URLs.
				BaseConfig.account = et_account.getText().toString();

				// A fresh task is created on each tap because an AsyncTask instance can be
				// executed only once.
				new getForgetPwd().execute();
			}
			break;
		}
	}

	/**
	 * Each task instance owns its own Gson, request model and packet, so concurrent taps do not
	 * share request state.
	 */
	class getForgetPwd extends AsyncTask<Void, Void, String> {
		Gson gson = new Gson();
		ReqForgetPasswd rfp = new ReqForgetPasswd();
		BasePacket bp = new BasePacket();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The loading dialog is opened on the UI thread before the request, and each
			// onPostExecute branch closes it.
			onStartLoadingDialog(ForgetpwdActivity.this, "正在加载,请耐心等待");
		}

		@Override
		protected String doInBackground(Void... params) {

			// The fields are read when the background work runs, not at tap time, so edits made in
			// between are what gets sent.
			rfp.setAccount(et_account.getText().toString());
			rfp.setPhoneNum(et_phoneNum.getText().toString());
			rfp.setCmd(Cmd.ForgetPasswd.toString());

			bp.setPayload(rfp);
			Log.e("忘记密码接口", "cmd=" + bp.toJson());

			// postRequest returns the response body as a string, and onPostExecute treats null as
			// a timeout.
			return HttpClient.getInstance().postRequest(
					"https://underwriting.example:6918/UnderwritingApp/user", bp);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A null response shows the timeout dialog and sends no report.
			if (result == null) {
				new AlertDialog.Builder(ForgetpwdActivity.this).setTitle("提示")
						.setMessage("网络超时，请稍后再试！")
						.setPositiveButton("确定", null).show();
				onStopLoadingDialog();
			} else {
				Log.e("result", "result=" + result);
				onStopLoadingDialog();
				// The response is turned into a BasePacket whose result is compared as the string
				// "true".
				BasePacket basePacket = BasicController.execute(result);
				if (basePacket.getResult().equals("true")) {
					// The payload is serialised back to a string with toString and then parsed
					// again as ReqTest.
					ReqTest rt = gson.fromJson(basePacket.getPayload()
							.toString(), ReqTest.class);
					if (rt.getResultStatus().equals("0")) {
						new AlertDialog.Builder(ForgetpwdActivity.this)
								.setTitle("提示").setMessage(rt.getResultMsg())
								.setPositiveButton("确定", null).show();
						new BaseReportApi(ForgetpwdActivity.this,"ForgetPasswd",
								System.currentTimeMillis(), false);
					} else if (rt.getResultStatus().equals("1")) {
						
						Toast.makeText(ForgetpwdActivity.this, "获取新密码成功，请注意查收手机短信！", Toast.LENGTH_SHORT).show();
						// LoginActivity is started without finishing this screen, so it stays on
						// the back stack.
						Intent intent=new Intent(ForgetpwdActivity.this, LoginActivity.class);
						startActivity(intent);
						new BaseReportApi(ForgetpwdActivity.this,"ForgetPasswd",
								System.currentTimeMillis(), true);
					}
				} else {
					// A result other than "true" reports a failure and shows a generic
					// service-error dialog.
					new BaseReportApi(ForgetpwdActivity.this,"ForgetPasswd",
							System.currentTimeMillis(), false);
					new AlertDialog.Builder(ForgetpwdActivity.this).setTitle("提示")
							.setMessage("服务异常，请稍后再试！")
							.setPositiveButton("确定", null).show();
				}
			}

		}
	}
}
