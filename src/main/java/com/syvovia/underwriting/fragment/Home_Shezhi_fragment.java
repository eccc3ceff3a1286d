/*
 * Drives the settings tab of the home screen. It shows the account, name and phone from local
 * storage, the duty label, the cached image size and the installed version, and routes each tapped
 * row through onClick. Duty changes and logout are confirmed in a dialog, then run an AsyncTask
 * that posts a BasePacket to the user endpoint; on status "1" the task updates the shared isShangB
 * flag and the stored keys. The cached size comes from deleteFile, whose mode is set by the issize
 * flag just before each call. Version checks go through a PgyUpdateManager listener, and
 * getGetVersion holds a server-side check that ends in ManuallyUpdate.
 */
package com.syvovia.underwriting.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.syvovia.underwriting.HomeActivity;
import com.syvovia.underwriting.Home_Baobiao_Activity;
import com.syvovia.underwriting.Home_Forms_Activity;
import com.syvovia.underwriting.LoginActivity;
import com.syvovia.underwriting.MyApp;
import com.syvovia.underwriting.R;
import com.syvovia.underwriting.WelcomeActivity;
import com.syvovia.underwriting.model.ReqGetVersion;
import com.syvovia.underwriting.model.ReqLogout;
import com.syvovia.underwriting.model.ReqOnOffWork;
import com.syvovia.underwriting.model.ResGetVersion;
import com.syvovia.underwriting.model.ResVersion;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BaseConfig;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;
import com.syvovia.underwriting.result.ReqExit;
import com.syvovia.underwriting.result.ReqQiangdan;
import com.syvovia.underwriting.util.BaseFragment;
import com.syvovia.underwriting.util.BaseReportApi;
import com.syvovia.underwriting.util.LocalStorageKeeper;
import com.syvovia.underwriting.util.Versions;
import com.syvovia.underwriting.util.ManuallyUpdate;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Lint's ValidFragment check is silenced because the class also has a constructor with a Context
 * argument; the framework re-creates fragments only through the no-argument one.
 */
@SuppressLint("ValidFragment")
public class Home_Shezhi_fragment extends BaseFragment implements
		View.OnClickListener {
	/**
	 * Inflated once and kept across onCreateView calls, so the rows and labels are looked up again
	 * on the same view each time.
	 */
	private View view;

	private RelativeLayout rl_bendi;// 本地缓存
	private RelativeLayout rl_shangban;// 上班
	private RelativeLayout rl_versions_mark;// 版本标记
	private RelativeLayout baobiao; // 报表
	private RelativeLayout uppwd;// 单据查询
	private Home_Shezhi_fragment base1;
	private SharedPreferences sharedPrefrences;
	private SharedPreferences.Editor editor;
	private Button bt_exit;// 退出

	private TextView tv_job;// 工号
	private TextView tv_name;// 姓名
	private TextView tv_shangban;// 上班
	private TextView versions_mark;// 版本
	private TextView tv_size;// 文件大小
	private TextView tv_phone;// 手机号码

	/**
	 * Never assigned, so it stays 0 and the preferences opened in onCreateView use mode 0, the
	 * value of Context.MODE_PRIVATE.
	 */
	private int MODE_WORLD_READABLE;
	/**
	 * Holds the last directory listing taken by deleteFile.
	 */
	private File[] listFiles;
	/**
	 * Static, so any class can read the duty state; it is written only after a successful
	 * duty-change or logout reply.
	 */
	public static boolean isShangB = false;// 上下班状态
	/**
	 * Holds "6" or "7", set by the duty dialog before getShangban runs; the task reads it both
	 * when building the request and when applying the reply.
	 */
	private String cundrMrk;
	private ReqQiangdan rt;
	/**
	 * Parsed from the stored "isshangban" string; true shows the "下班" label and the prompt that
	 * sends "6". Boolean.parseBoolean gives false for null or for any text other than "true",
	 * ignoring case.
	 */
	private boolean parseBoolean;
	private String readString;
	/**
	 * Chooses deleteFile's mode: true deletes the images, false measures them. deleteFile resets
	 * it to false before returning.
	 */
	private boolean issize = false;
	private String name;

	/**
	 * Kept so the framework can re-create the fragment; mContext is then filled from getActivity
	 * in onCreateView.
	 */
	public Home_Shezhi_fragment() {
	};

	public Home_Shezhi_fragment(Context context) {
		super(context);
		this.mContext = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A fragment made through the no-argument constructor has no context yet, so the host
		// activity is used.
		if (this.mContext == null) {
			this.mContext = getActivity();

		}

		if (view == null) {
			view = inflater.inflate(R.layout.home_shezhi_fragment, null);

		}
		// A cached view still attached to an earlier container is detached first, because adding a
		// view that already has a parent throws IllegalStateException.
		ViewGroup vGroup = (ViewGroup) view.getParent();
		if (vGroup != null) {
			vGroup.removeView(view);
		}
		tv_job = (TextView) view.findViewById(R.id.tv_job);
		tv_job.setText(LocalStorageKeeper.readString(mContext,
				"account"));// 工号
		tv_name = (TextView) view.findViewById(R.id.tv_szname);
		tv_name.setText(LocalStorageKeeper.readString(mContext,
				"name"));// 姓名
		tv_phone=(TextView) view.findViewById(R.id.tv_phone);//电话号码
		tv_phone.setText(LocalStorageKeeper.readString(mContext, "phone"));
		uppwd = (RelativeLayout) view.findViewById(R.id.uppwd);
		baobiao = (RelativeLayout) view.findViewById(R.id.baobiao);
		rl_shangban = (RelativeLayout) view.findViewById(R.id.rl_shangban);
		// Stored as a string; anything other than "true" ends as false after parsing below.
		readString = LocalStorageKeeper.readString(mContext,
				"isshangban");
		parseBoolean = Boolean.parseBoolean(readString);

		tv_shangban = (TextView) view.findViewById(R.id.tv_shangban);
		if (parseBoolean) {
			tv_shangban.setText("下班");
		} else {
			tv_shangban.setText("上班");
		}
		rl_bendi = (RelativeLayout) view.findViewById(R.id.rl_bendi);
		tv_size = (TextView) view.findViewById(R.id.tv_size);
		// Measures the .jpg files, since issize is false at this point, and rounds the total to
		// two places. For files of 1.5 MB and 0.25 MB the label reads "(1.75MB)".
		tv_size.setText("(" + new BigDecimal(deleteFile()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "MB)");
		rl_versions_mark = (RelativeLayout) view
				.findViewById(R.id.rl_versions_mark);
		versions_mark = (TextView) view.findViewById(R.id.versions_mark);
		versions_mark.setText("V" + getCurrentVersion().versionName.toString());// 版本标识
		bt_exit = (Button) view.findViewById(R.id.bt_exit);

		versions_mark.setOnClickListener(this);
		bt_exit.setOnClickListener(this);
		uppwd.setOnClickListener(this);
		rl_bendi.setOnClickListener(this);
		rl_shangban.setOnClickListener(this);
		baobiao.setOnClickListener(this);
		this.sharedPrefrences = mContext.getSharedPreferences(
				"underwriting",
				MODE_WORLD_READABLE);
		this.editor = sharedPrefrences.edit();
		return view;
	}

	/**
	 * The cast holds only when the host is a HomeActivity; getShangban relies on it for the
	 * department code.
	 */
	public HomeActivity getHomeActivity() {
		return (HomeActivity) mContext;
	}

	/**
	 * Flags 0 asks for no extra package data; the method returns null when the lookup throws
	 * NameNotFoundException.
	 */
	public PackageInfo getCurrentVersion() {
		PackageInfo info = null;
		try {
			info = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return info;
	}

	@Override
	public void onClick(View v) {
		// Routes each click by view id; all six listeners registered in onCreateView point here.
		switch (v.getId()) {
		case R.id.baobiao: {
			Intent intent = new Intent(mContext,
					Home_Baobiao_Activity.class);
			startActivity(intent);
			break;
		}
		case R.id.uppwd: {
			Intent intent = new Intent(mContext,
					Home_Forms_Activity.class);
			startActivity(intent);
			break;
		}
		case R.id.rl_shangban:// 上下班
			// The prompt follows the label: with parseBoolean true the user is asked to go on
			// duty, and confirming sends "6".
			if (parseBoolean) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						mContext);
				builder.setMessage("现在是下班状态，是否修改为上班状态？");
				builder.setTitle("提示");
				builder.setIcon(android.R.drawable.ic_dialog_alert);
				builder.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// cundrMrk must be set before execute, since the task reads it on
								// the worker thread. A new task instance is needed each time
								// because an AsyncTask runs only once.
								cundrMrk = "6";// 为6时是上班
								new getShangban()
										.execute((Void) null);
								dialog.dismiss();

							}
						});
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						mContext);
				builder.setMessage("现在是上班状态，是否修改为下班状态？");
				builder.setTitle("提示");
				builder.setIcon(android.R.drawable.ic_dialog_alert);
				builder.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Same flow with "7"; a successful reply then sets the stored flag
								// to true.
								cundrMrk = "7";// 为7时是下班
								new getShangban()
										.execute((Void) null);
								dialog.dismiss();
							}
						});
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			}
			break;
		case R.id.versions_mark:

			// Only the version label itself starts the check; rl_versions_mark gets no listener.
			checkVersion();
			break;
		case R.id.rl_bendi:
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setMessage("是否立即清除缓存");
			builder.setTitle("清理缓存");
			builder.setIcon(android.R.drawable.ic_dialog_alert);
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Cancelling leaves the files and the displayed size untouched.
					issize = false;
					dialog.dismiss();
				}
			});
			builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Setting the flag right before deleteFile makes that call delete instead of
					// measure. It then returns 0, so the label shows "(0.0MB)".
					issize = true;
					tv_size.setText("(" + deleteFile() + "MB)");

					dialog.dismiss();
				}
			});
			builder.create().show();
			break;
		case R.id.bt_exit:
			dialog_Exit(mContext);
			break;
		}
	}

	public void dialog_Exit(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("请确认是否退出登录？");
		builder.setTitle("警告");
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The stored password is cleared on confirm, before the reply arrives and whatever
				// the reply says.
				new getLogout().execute((Void) null);
				LocalStorageKeeper.keepString(mContext, "password", "");
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();

	}

	private void checkVersion() {

		// Registers a listener with PgyUpdateManager; the reply JSON arrives in onUpdateAvailable
		// or onNoUpdateAvailable.
		final Gson gson = new Gson();
		Log.e("oye", "pgy1");
		PgyUpdateManager.register(getActivity(), new UpdateManagerListener() {

			@Override
			public void onUpdateAvailable(final String result) {
				Log.e("oye", "pgy2");
				// The same JSON string is parsed twice: into ResVersion for the version name, and
				// below into an AppBean through the listener's getAppBeanFromString for the
				// download URL.
				ResVersion resVersion = gson.fromJson(result, ResVersion.class);
				final String getVersionNum = resVersion.getData().getVersionName();

				// The update dialog appears only when the server's version name is newer than the
				// installed one, part by part. An equal name falls through to the toast.
				if (Versions.compare(getVersionNum, getCurrentVersion().versionName.toString()) > 0) {
					Log.e("oye", "pgy3");
					final AppBean appBean = getAppBeanFromString(result);
					new AlertDialog.Builder(getActivity())
							.setTitle("版本更新")
							.setMessage("检测到新版:" + getVersionNum)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The button labelled "确定" is wired as the negative button and
									// starts the download; the positive "取消" only dismisses.
									UpdateManagerListener.startDownloadTask(
											getActivity(),
											appBean.getDownloadURL());
								}
							})
							.setPositiveButton("取消", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).show();
				} else {
					Log.e("oye", "pgy5");
					Toast.makeText(getActivity(), "当前是最新版本!", Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void onNoUpdateAvailable() {
				// Shown when the update manager reports nothing new; it is the same toast as the
				// equal-or-older branch above.
				Toast.makeText(getActivity(), "当前是最新版本!", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Lists the files under filesDir/underwriting/. Only names containing ".jpg" count, so
	 * "a.jpg.bak" matches too. Returns the total MB when measuring and 0 after deleting.
	 */
	private double deleteFile() {
		File file = new File(mContext.getFilesDir() + "/underwriting/");
		listFiles = file.listFiles();
		double size = 0;
		if (listFiles == null) {            // 目录不存在时直接返回
			issize = false;

			return size;
		}
		for (int i = 0; i < listFiles.length; i++) {
			if (listFiles[i].getName().contains(".jpg")) {
				if (issize) {
					listFiles[i].delete();//选择清理时删除文件
					// After any deletion the running total is simply 0.
					size = 0;
				}else {
					try {
						// A file whose size cannot be read is skipped and adds nothing.
						size += getFileSizes(listFiles[i]);//没选择清理时拿到文件大小
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Resetting here means the next call measures again unless issize is set anew.
		issize = false;
		return size;

	}

	// 取得文件大小(MB)
	public double getFileSizes(File f) throws Exception {
		// The size comes from FileInputStream.available on a stream opened only for this; the
		// stream is closed in finally even if reading fails.
		double s = 0;
		if (f.exists()) {
			FileInputStream fis = null;
			fis = new FileInputStream(f);
			try {
				// Each file is rounded to two decimals before it is added to the total. For
				// example, 1,572,864 bytes / 1024 / 1024 gives 1.5. A file under about 0.005 MB
				// adds 0.
				s = Math.round((double) fis.available() / 1024 / 1024 * 100) / 100.0;
			} finally {
				fis.close();
			}
		} else {
			// A missing file is created empty and 0 is returned. The caller passes only listed
			// entries, so this runs only if a file vanished between listing and measuring.
			f.createNewFile();
			System.out.println("文件不存在");
		}
		return s;
	}

	/**
	 * 将字节数换算为MB并保留两位小数
	 *
	 * @param fileS            文件字节数
	 * @param sizeType          未使用
	 */
	private static double FormetFileSize(long fileS, int sizeType) {
		// Worked example: 1,572,864 bytes gives 1.5, formatted as "1.50" and parsed back to 1.5;
		// 262,144 bytes gives ".25", which Double.valueOf reads as 0.25.
		DecimalFormat df = new DecimalFormat("#.00");
		return Double.valueOf(df.format((double) fileS / 1024 / 1024));
	}

	// 上下班
	class getShangban extends AsyncTask<Void, Void, String> {
		/**
		 * Each task gets a new request object and packet; the payload is filled on the worker
		 * thread in doInBackground.
		 */
		Gson gson = new Gson();
		ReqOnOffWork rlq = new ReqOnOffWork();
		BasePacket bp = new BasePacket();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			onStartLoadingDialog(mContext, "正在加载,请耐心等待");
		}

		@Override
		protected String doInBackground(Void... params) {

			// Needs the HomeActivity host for the department code; the account comes from the
			// static BaseConfig value.
			rlq.setSubCdptCde(getHomeActivity().getDarcde());
			rlq.setAccount(BaseConfig.account);
			rlq.setCundrMrk(cundrMrk);
			rlq.setCmd(Cmd.OnOffWork.toString());
			bp.setPayload(rlq);
			Log.e("上下班接口", "https://api.example:6918/UnderwritingApp/user?req=" + bp.toJson());
			// Returns the raw reply, or null, which onPostExecute treats as a timeout.
			return HttpClient.getInstance().postRequest(
					"https://api.example:6918/UnderwritingApp/user", bp);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// A null result is treated as a network timeout. The loading dialog is closed in each
			// branch that ends the request, and before any "true" answer is read.
			if (result == null) {
				new AlertDialog.Builder(mContext).setTitle("提示").setMessage("网络超时，请稍后再试！")
						.setPositiveButton("确定", null).show();
				onStopLoadingDialog();
			} else {
				Log.e("上下班", "上下班" + result);
				BasePacket basePacket = BasicController.execute(result);
				if (basePacket.getResult().equals("true")) {
					onStopLoadingDialog();
					// An empty or null payload ends here with only the loading dialog closed.
					if (!"".equals(basePacket.getPayload()) && basePacket.getPayload() != null) {

						rt = gson.fromJson(basePacket.getPayload().toString(),
								ReqQiangdan.class);

						// Status "0" shows the server's message and reports a failed call, while
						// "1" applies the change; any other status shows nothing.
						if (rt.getResultStatus().equals("0")) {
							new AlertDialog.Builder(mContext).setTitle("提示")
									.setMessage(rt.getResultMsg()).setPositiveButton("确定", null).show();
							onStopLoadingDialog();
							// 接口报障---
							new BaseReportApi(mContext, "OnOffWork",
									System.currentTimeMillis(), false);

						} else if (rt.getResultStatus().equals("1")) {

							// Trace: from the label "下班" the user confirmed "6", so the flag
							// becomes false and the label "上班"; "7" does the reverse. The memory
							// fields and the stored "isshangban" change together, so the next
							// prompt matches.
							if (cundrMrk.equals("6")) {
								isShangB = false;
								parseBoolean = false;
								tv_shangban.setText("上班");
								LocalStorageKeeper.keepString(mContext, "isshangban",
										String.valueOf(isShangB));
								Log.e("上班", "上班");
							} else if (cundrMrk.equals("7")) {
								isShangB = true;
								parseBoolean = true;
								tv_shangban.setText("下班");
								LocalStorageKeeper.keepString(mContext, "isshangban",
										String.valueOf(isShangB));
								Log.e("下班", "下班");

							}
							onStopLoadingDialog();
							// 接口报障++++
							new BaseReportApi(mContext,
									"OnOffWork", System.currentTimeMillis(), true);

						}
					}
				} else {
					// A reply whose result is not "true" is reported as a failed call before the
					// generic error dialog.
					new BaseReportApi(mContext,
							"OnOffWork", System.currentTimeMillis(),
							false);
					onStopLoadingDialog();
					new AlertDialog.Builder(mContext).setTitle("提示")// 服务异常
							.setMessage("服务异常，请稍后再试！")
							.setPositiveButton("确定", null).show();
				}
			}
		}

	}

	// 获取版本号
	class getGetVersion extends AsyncTask<Void, Void, String> {
		/**
		 * Asks the underwriting endpoint for the latest version for this OS type; on status "1" it
		 * compares versions and may start ManuallyUpdate.
		 */
		Gson gson = new Gson();
		ReqGetVersion rl = new ReqGetVersion();
		BasePacket bp = new BasePacket();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			onStartLoadingDialog(mContext, "正在检测....");
		}

		@Override
		protected String doInBackground(Void... params) {
			rl.setOsType(BaseConfig.ostype);
			rl.setCmd(Cmd.GetVersion.toString());
			bp.setPayload(rl);
			Log.e("获取版本号接口",
					"https://api.example:6918/UnderwritingApp/underwriting?req=" + bp.toJson());
			return HttpClient.getInstance().postRequest(
					"https://api.example:6918/UnderwritingApp/underwriting", bp);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (result == null) {
				new AlertDialog.Builder(mContext).setTitle("提示").setMessage("网络超时，请稍后再试！")
						.setPositiveButton("确定", null).show();
				onStopLoadingDialog();
			} else {
				Log.e("result", "result=" + result);
				onStopLoadingDialog();
				BasePacket basePacket = BasicController.execute(result);

				if (basePacket.getResult().equals("true")) {

					ResGetVersion rt = gson.fromJson(basePacket.getPayload()
							.toString(), ResGetVersion.class);
					if (rt.getResultStatus().equals("0")) {
						new AlertDialog.Builder(mContext).setTitle("提示")
								.setMessage(rt.getResultMsg())
								.setPositiveButton("确定", null).show();
						new BaseReportApi(mContext,
								"GetVersion", System.currentTimeMillis(),
								false);

					} else if (rt.getResultStatus().equals("1")) {
						Log.e("成功", "版本号=" + rt.getVersionNo());
						Log.e("成功", "下载地址=" + rt.getDownloadUrl());

						// 拿到与当前版本号号相同的版本号,就不下载了
						if (rt.getVersionNo().equals(getCurrentVersion().versionName.toString())) {
							new AlertDialog.Builder(mContext).setTitle("提示").setMessage("当前是最新版本！")
									.setPositiveButton("确定", null).show();

						} else {
							ManuallyUpdate mu = new ManuallyUpdate(mContext, rt.getDownloadUrl());
							mu.execute(new String[]{});
						}
						new BaseReportApi(mContext,
								"GetVersion", System.currentTimeMillis(), true);
					}
				} else {
					new AlertDialog.Builder(mContext).setTitle("提示")
							.setMessage("服务异常，请稍后再试！")
							.setPositiveButton("确定", null).show();

					new BaseReportApi(mContext, "GetVersion",
							System.currentTimeMillis(), false);

				}
			}
		}

	}

	// 退出
	class getLogout extends AsyncTask<Void, Void, String> {
		/**
		 * On success this task ends the session and the app; on failure the user stays on this
		 * screen with an error dialog.
		 */
		Gson gson = new Gson();
		ReqLogout rl = new ReqLogout();
		BasePacket bp = new BasePacket();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			onStartLoadingDialog(mContext, "正在退出，请稍后…");
		}

		@Override
		protected String doInBackground(Void... params) {
			rl.setAccount(BaseConfig.account);
			rl.setCmd(Cmd.Logout.toString());
			bp.setPayload(rl);
			Log.e("退出接口", "https://api.example:6918/UnderwritingApp/user?req=" + bp.toJson());
			return HttpClient.getInstance().postRequest(
					"https://api.example:6918/UnderwritingApp/user", bp);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result == null) {
				new AlertDialog.Builder(mContext).setTitle("提示").setMessage("网络超时，请稍后再试！")
						.setPositiveButton("确定", null).show();
				onStopLoadingDialog();
			} else {
				Log.e("result", "result=" + result);
				onStopLoadingDialog();
				BasePacket basePacket = BasicController.execute(result);

				if (basePacket.getResult().equals("true")) {
					ReqExit rt = gson.fromJson(basePacket.getPayload()
							.toString(), ReqExit.class);
					if (rt.getResultStatus().equals("0")) {
						new AlertDialog.Builder(mContext).setTitle("提示")
								.setMessage(rt.getResultMsg()).setPositiveButton("确定", null).show();
						new BaseReportApi(mContext,
								"Logout", System.currentTimeMillis(), false);

					} else if (rt.getResultStatus().equals("1")) {
						// Clears the duty flag and the stored codes, sets LoginActivity.isLogin to
						// true and stores it as "true", then opens WelcomeActivity with "exit"
						// set.
						isShangB = false;
						LoginActivity.isLogin = true;
						LocalStorageKeeper.keepString(mContext, "code", "");
						LocalStorageKeeper.keepString(mContext, "dptCde", "");
						LocalStorageKeeper.keepString(mContext, "levelCde_New", "");
						LocalStorageKeeper.keepString(mContext, "dptCde_New", "");
						LocalStorageKeeper.keepString(mContext, "isLogin",
								String.valueOf(LoginActivity.isLogin));
						LocalStorageKeeper.keepString(mContext, "isshangban",
								String.valueOf(isShangB));

						Intent intent = new Intent(mContext,
								WelcomeActivity.class);
						intent.putExtra("exit", true);
						startActivity(intent);
						// MyApp.exit runs before this activity finishes; the success report is
						// sent afterwards using the same context.
						MyApp.exit();
						((Activity) mContext).finish();
						new BaseReportApi(mContext,
								"Logout", System.currentTimeMillis(), true);

					}
				} else {
					new BaseReportApi(mContext,
							"Logout", System.currentTimeMillis(), false);
					new AlertDialog.Builder(mContext).setTitle("提示")
							.setMessage("服务异常，请稍后再试！")
							.setPositiveButton("确定", null).show();
				}
			}
		}

	}

}
