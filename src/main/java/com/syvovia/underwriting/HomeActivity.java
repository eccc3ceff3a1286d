/*
 * Hosts the main tabbed screen: a radio group switches among four lazily created fragments in one
 * container, hiding the others within the same transaction, and the static num records which tab
 * is showing. Two counter badges are built in code over the tab bar and are updated from a
 * broadcast that carries list sizes. On launch, the intent extras decide which tab opens first.
 * When the intent marks a fresh login, the activity registers an update check and, at most once
 * per calendar day, re-logs in the background with stored credentials. The account-check task
 * flattens department and level lists into deduplicated JSON kept in BaseDb under login1 and
 * login2, and onCreate reads login1 back.
 */
package com.syvovia.underwriting;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.syvovia.underwriting.fragment.Home_Hebao_fragment;
import com.syvovia.underwriting.fragment.Home_Qiangdan_fragment;
import com.syvovia.underwriting.fragment.Home_Shezhi_fragment;
import com.syvovia.underwriting.fragment.Home__Zancun_fragment;
import com.syvovia.underwriting.model.EmpDptVO;
import com.syvovia.underwriting.model.LevelCode;
import com.syvovia.underwriting.model.ReqCheckAccount;
import com.syvovia.underwriting.model.ReqGetVersion;
import com.syvovia.underwriting.model.ReqLogin;
import com.syvovia.underwriting.model.ResGetVersion;
import com.syvovia.underwriting.model.ResVersion;
import com.syvovia.underwriting.model.EmpDptList;
import com.syvovia.underwriting.model.UndrLvlVO;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BaseConfig;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;
import com.syvovia.underwriting.response.Res;
import com.syvovia.underwriting.result.ReqTest;
import com.syvovia.underwriting.util.BaseDb;
import com.syvovia.underwriting.util.BaseReportApi;
import com.syvovia.underwriting.util.FileUtils;
import com.syvovia.underwriting.util.LocalStorageKeeper;
import com.syvovia.underwriting.util.Versions;
import com.syvovia.underwriting.util.ManuallyUpdate1;
import com.syvovia.underwriting.util.SetDeviceInfo;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class HomeActivity extends Activity_Base {

	/**
	 * Visible tab: 1 after changeQiangdan, 2 after changeZancun, 3 after changeHebao, 4 after
	 * changeShezhi. onRestart reads it to pick the fragment to refresh; being static, it outlives
	 * this instance.
	 */
	public static int num = 0;
	private RadioGroup radiogroup;
	private FragmentManager fm;
	/**
	 * Shared by the listener and the change methods; each switch assigns a fresh transaction here
	 * because one transaction can be committed only once, and the change method commits whatever
	 * this field holds.
	 */
	private FragmentTransaction ft;
	/**
	 * When true, onRestart skips resetting the paging of tab3.
	 */
	public static boolean isfragment = false;
	private int height;
	private int width;
	private Intent intent = null;
	private String string;
	private String intExtra;
	private BroadcastReceiver mItemViewListClickReceiver;
	/**
	 * Public so they can be set from outside; changeHebao copies these four values into the
	 * userMag preferences only when datequery is set.
	 */
	public String start = "";
	public String end = "";
	public String cownerNme = "";
	public String cplateNo = "";
	private Home_Qiangdan_fragment tab1;
	private Home_Shezhi_fragment tab4;
	private Home_Hebao_fragment tab3;
	private Home__Zancun_fragment tab2;

	private boolean haveLogined;
	private boolean datequery;

	public String getDarcde() {
		return darcde;
	}
	public TextView num1;

	/**
	 * dptCde of the first entry of the stored login1 list; stays null when nothing is stored.
	 */
	public String darcde;

	private EmpDptList u;

	private Gson gson = new Gson();
	private RadioButton home_qiangdan, home_hebao, home_baobiao, home_shezhi;
	private RelativeLayout bg1, bg2;
	public TextView num2;
	private boolean shezhi;
	private SharedPreferences sPreferences;
	private SharedPreferences.Editor editor;
	/**
	 * The "BX" default is overwritten in onCreate by the extra, which yields null when the extra
	 * is absent; null selects the default-fragment branch.
	 */
	private String queryType = "BX";

	/**
	 * ull and dptvo are rebuilt by getCheckAccount; lavecode, dptcdend and levelCde are its dedupe
	 * keys and stay null until that task runs.
	 */
	private ArrayList<UndrLvlVO> ull;
	private ArrayList<EmpDptVO> dptvo;
	private String dptlevel, dptcdes, dptcdes1, dptcdes2, dptlevel1,
			dptcdend1, levelcde, levelname;
	private ArrayList<String> lavecode;
	private ArrayList<String> levelCde;
	private ArrayList<String> dptcdend;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homeactivity);
		// Drops any earlier update listener before checkVersion may register a new one below.
		PgyUpdateManager.unregister();

		sPreferences = getSharedPreferences("userMag", MODE_PRIVATE);
		editor = sPreferences.edit();
		new SetDeviceInfo(getApplicationContext(), getPackageName());
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The display size is published through static BaseConfig fields; the local dm is reused
		// below to place the two badges.
		BaseConfig.width = dm.widthPixels; // 屏幕宽度（像素）
		BaseConfig.height = dm.heightPixels;
		finbyid();
		fm = getFragmentManager();
		ft = fm.beginTransaction();

		intent = getIntent();

		registerBoradcastReceiver();
		haveLogined = intent.getBooleanExtra("haveLogined", false);
		shezhi = intent.getBooleanExtra("shezhi", false);
		datequery = intent.getBooleanExtra("datequery", false);
		// 接收查询传递的queryType (ZBX 、BX)
		queryType = intent.getStringExtra("queryType");
		String s = BaseDb.getIntance(this).getValue("login1");
		Log.e("gson", s);
		if (s != null && !"".equals(s)) {
			// get(0) below assumes the stored list has at least one entry.
			u = gson.fromJson(s, EmpDptList.class);
			// 获取第一条编号
			darcde = u.getU().get(0).getDptCde();
		}
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_label);

		bg1 = new RelativeLayout(this);
		// The id must be set before addView so that findViewById(11) below finds this layout; bg2
		// relies on id 12 the same way.
		bg1.setId(11);
		bg1.setBackgroundResource(R.drawable.ovalbig);
		bg1.setVisibility(View.GONE);
		RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Multiplying before the integer division keeps precision; with a 1920 px tall display,
		// 56*1920/64 = 1680, plus 10 gives 1690.
		rl2.topMargin = 56*dm.heightPixels/64+10;
		// With a 1080 px wide display, 5*1080/32 = 168 (168.75 truncated), which puts the first
		// badge over the first tab.
		rl2.leftMargin = 5*dm.widthPixels/32;
		rl.addView(bg1, rl2);

		RelativeLayout rl3 = (RelativeLayout) findViewById(11);
		num1 = new TextView(this);
		num1.setId(13);
		num1.setText("0");
		num1.setTextSize(8);
		num1.setTextColor(Color.parseColor("#ffffff"));
		RelativeLayout.LayoutParams rl4 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		
		rl4.addRule(RelativeLayout.CENTER_IN_PARENT);
		rl3.addView(num1, rl4);

		bg2 = new RelativeLayout(this);
		bg2.setId(12);
		bg2.setBackgroundResource(R.drawable.ovalbig);
		bg2.setVisibility(View.GONE);
		RelativeLayout.LayoutParams rl5 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Same top as bg1; the left edge is 13*1080/32 = 438, minus 10, giving 428 px on a 1080 px
		// wide display.
		rl5.topMargin = 56*dm.heightPixels/64+10;
		// 暂存位置
		rl5.leftMargin = 13*dm.widthPixels/32-10;
		rl.addView(bg2, rl5);

		RelativeLayout rl6 = (RelativeLayout) findViewById(12);
		num2 = new TextView(this);
		num2.setText("0");
		num2.setTextSize(8);
		num2.setTextColor(Color.parseColor("#ffffff"));
		RelativeLayout.LayoutParams rl7 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		
		rl7.addRule(RelativeLayout.CENTER_IN_PARENT);
		rl6.addView(num2, rl7);

		// Every tab switch runs here: clear the search boxes, start a new transaction, hide every
		// existing fragment, then let one change method add or show its fragment and commit, so
		// only one fragment is visible afterwards.
		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				clearEditor();
				ft = fm.beginTransaction();
				hideFragment(ft);
				// The layout ids name the 暂存 button home_hebao and the 历史 button home_baobiao.
				switch (checkedId) {
				case R.id.home_qiangdan:
					changeQiangdan();
					break;
				case R.id.home_hebao:
					changeZancun();
					break;
				case R.id.home_baobiao:
					changeHebao();
					break;
				case R.id.home_shezhi:
					changeShezhi();
					break;
				default:
					break;
				}

			}
		});

		// Only a launch that marks a fresh login checks for updates and runs the daily silent
		// re-login.
		if (haveLogined) {
			checkVersion();
			String logintime = LocalStorageKeeper.readString(HomeActivity.this,"logintime");
			long timeMillis = System.currentTimeMillis();
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			String current_time = sf.format(timeMillis);
			Log.e("时间对比", logintime + "  =  " + current_time);
			// Comparing yyyy-MM-dd strings means the re-login fires at most once per calendar day;
			// today's date is stored before the task starts, so a failed login is not retried that
			// day.
			if (logintime.equals(current_time)) {
				// 同一天

			}else{
				Log.e("不同一天", "不同一天");
				// 不同一天
				// 进行免登陆操作
				LocalStorageKeeper.keepString(HomeActivity.this, "logintime", current_time);
				new getLogin().execute((Void) null);
			}
		}

		// Precedence for the first tab: datequery, then shezhi, then queryType, then the default
		// tab.
		if (!datequery) {
			if (shezhi) {
				Log.e("修改密码", "修改密码");
				home_shezhi.setChecked(true);
			} else if (queryType != null) {
				if (queryType.equals("ZBX") || queryType.equals("BMX")) {
					// Unchecking first makes the following setChecked(true) a real state change,
					// so the group listener runs even if this button was already checked.
					home_hebao.setChecked(false);
					home_hebao.setChecked(true);

				} else if (queryType.equals("BX") || queryType.equals("BLX")) {
					// Any queryType other than ZBX, BMX, BX or BLX selects no tab here.
					home_qiangdan.setChecked(false);
					home_qiangdan.setChecked(true);
				}
			} else {
				// 设置默认fragment=抢单fragment
				num = 1;
				tab1 = new Home_Qiangdan_fragment(this);
				ft.replace(R.id.frame_container, tab1);
				ft.commit();
			}
		} else {
			// Goes through the listener to changeHebao, which, with datequery set, saves the query
			// fields before showing the history tab.
			home_baobiao.setChecked(true); // 点击的查询
		}

	}

	/**
	 * Hides only fragments that already exist; the caller must still commit ft.
	 */
	private void hideFragment(FragmentTransaction ft) {
		if (tab1 != null) {
			ft.hide(tab1);
		}
		if (tab2 != null) {
			ft.hide(tab2);
		}
		if (tab3 != null) {
			ft.hide(tab3);
		}
		if (tab4 != null) {
			ft.hide(tab4);
		}

	}

	/*
	 * 
	 * 自定义广播
	 */

	private static final String ACTION_NAME = "com.syvovia.underwriting";
	/**
	 * Listens for ACTION_NAME; the extra listsize drives badge bg1 and zancunsize drives badge
	 * bg2.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		// 接收列表数量广播，更新角标
		@Override
		public void onReceive(Context context, Intent intent) {
			// 抢单
			if (intent.getAction().equals(ACTION_NAME)) {
				String message = intent.getStringExtra("listsize");
				String message1 = intent.getStringExtra("zancunsize");

				Log.e("message", message + "");
				// Null, empty or "0" hides bg1; any other text, such as "12", is shown unchanged
				// in num1.
				if (message != null && !"".equals(message)) {
					if (message.equals("0")) {
						Log.e("消息", "隐藏");
						bg1.setVisibility(View.GONE);
					} else {
						Log.e("消息", "显示");
						bg1.setVisibility(View.VISIBLE);
						num1.setText(message);
					}
				} else {
					bg1.setVisibility(View.GONE);
				}

				// 暂存
				if (message1 != null && !"".equals(message1)) {
					if (message1.equals("0")) {
						bg2.setVisibility(View.GONE);
					} else {
						bg2.setVisibility(View.VISIBLE);
						num2.setText(message1);
					}
				}

			}
		}
	};

	/**
	 * Called from onCreate; the receiver is a field initializer, so it already exists here.
	 * onDestroy pairs this with unregisterReceiver.
	 */
	private void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(ACTION_NAME);
		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nulling the tab references means the next switch creates new fragments rather than
		// showing old ones.
		clear();
		// Stops CountService when this screen is destroyed.
		Intent intent = new Intent(HomeActivity.this, CountService.class);
		stopService(intent);
		unregisterReceiver(mBroadcastReceiver);
	}

	private void finbyid() {
		radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
		home_qiangdan = (RadioButton) findViewById(R.id.home_qiangdan);
		home_hebao = (RadioButton) findViewById(R.id.home_hebao);
		home_baobiao = (RadioButton) findViewById(R.id.home_baobiao);
		home_shezhi = (RadioButton) findViewById(R.id.home_shezhi);
	}

	/**
	 * The first visit adds a new fragment. Later visits show it, call getNum on it and reset the
	 * static isFirstPort flags, so each fragment's flags reflect which list tab was last opened.
	 */
	private void changeQiangdan() {
		num = 1;
		if (tab1 == null) {
			tab1 = new Home_Qiangdan_fragment(this);
			ft.add(R.id.frame_container, tab1);
			Home_Qiangdan_fragment.isFirstPortTmp = true;
		} else {
			ft.show(tab1);
			tab1.getNum();
			Home_Qiangdan_fragment.isFirstPortTmp = true;
			Home_Qiangdan_fragment.isFirstPort = true;
			Home__Zancun_fragment.isFirstPortTmp = false;
		}

		ft.commit();
	}

	/**
	 * Mirrors changeQiangdan for tab2, and clears Home_Qiangdan_fragment.isFirstPortTmp in both
	 * branches.
	 */
	private void changeZancun() {
		num = 2;
		if (tab2 == null) {
			tab2 = new Home__Zancun_fragment(this);
			ft.add(R.id.frame_container, tab2);
			Home__Zancun_fragment.isFirstPortTmp = true;
			Home_Qiangdan_fragment.isFirstPortTmp = false;
		} else {
			ft.show(tab2);
			tab2.getNum();
			Home__Zancun_fragment.isFirstPortTmp = true;
			Home__Zancun_fragment.isFirstPort = true;
			Home_Qiangdan_fragment.isFirstPortTmp = false;
		}
		ft.commit();
	}

	/**
	 * Query fields are written with a synchronous commit before the fragment is added or shown, so
	 * the values are already in userMag when the transaction runs.
	 */
	private void changeHebao() {
		Log.e("切换历史核保", "切换历史核保");
		num = 3;
		Bundle bu = new Bundle();
		// 已经开始查询传递数据
		if (datequery) {
			editor.putString("start", start);
			editor.putString("end", end);
			editor.putString("cownerNme", cownerNme);
			editor.putString("cplateNo", cplateNo);
			editor.commit();

		}
		if (tab3 == null) {
			tab3 = new Home_Hebao_fragment(this);
			ft.add(R.id.frame_container, tab3);
		} else {
			ft.show(tab3);
			Home__Zancun_fragment.isFirstPortTmp = false;
			Home_Qiangdan_fragment.isFirstPortTmp = false;
		}
		ft.commit();
	}

	/**
	 * Adds the settings fragment on the first visit and shows it afterwards.
	 */
	private void changeShezhi() {
		num = 4;
		if (tab4 == null) {
			tab4 = new Home_Shezhi_fragment(this);
			ft.add(R.id.frame_container, tab4);
		} else {
			ft.show(tab4);
		}
		ft.commit();
	}

	public void clear() {
		tab1 = null;
		tab2 = null;
		tab3 = null;
		tab4 = null;
	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
	}

	/**
	 * Repeats the once-per-day re-login from onCreate, but here it does not depend on haveLogined.
	 */
	@Override
	protected void onRestart() {
		String logintime = LocalStorageKeeper.readString(HomeActivity.this,"logintime");
		long timeMillis = System.currentTimeMillis();
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		String current_time = sf.format(timeMillis);
		Log.e("时间对比", logintime + "  =  " + current_time);
		if (logintime.equals(current_time)) {
			// 同一天

		}else{
			Log.e("不同一天", "不同一天");
			// 不同一天
			// 进行免登陆操作
			LocalStorageKeeper.keepString(HomeActivity.this, "logintime", current_time);
			new getLogin().execute((Void) null);
		}

		// HomeActivityNum is -1 until onNewIntent runs and 0 when that intent lacks the key, so
		// only a new intent carrying a non-zero value triggers a refresh.
		if (HomeActivityNum != 0 && HomeActivityNum != -1) {
			if (num == 1) {
				// Assumes tab1 exists; num 1 is set only by changeQiangdan or the default path in
				// onCreate, both of which create tab1.
				tab1.reload();
			} else if (num == 2) {
				tab2.reload();
			} else if (num == 3) {
				if (!isfragment) {
					tab3.resetPaging();
				}
			}
		}
		// The refresh above runs before super.onRestart.
		super.onRestart();
	}

	/**
	 * Called before every tab switch so the search text in tab1 and tab2 does not carry over.
	 */
	private void clearEditor() {
		// 清空输入框
		if (tab1 != null && tab1.getEt_search() != null) {
			tab1.getEt_search().setText("");
		}
		if (tab2 != null && tab2.getEt_search() != null) {
			tab2.getEt_search().setText("");
		}
	}

	/**
	 * Posts a CheckAccount packet for BaseConfig.account. On status "1" it rebuilds the department
	 * and underwriting-level lists and stores them in BaseDb; status "0" changes nothing.
	 */
	class getCheckAccount extends AsyncTask<Void, Void, String> {
		private ReqCheckAccount rca = new ReqCheckAccount();
		private BasePacket bp = new BasePacket();

		@Override
		protected String doInBackground(Void... integer) {
			rca.setAccount(BaseConfig.account);
			rca.setCmd(Cmd.CheckAccount.toString());
			bp.setPayload(rca);
			Log.e("检测用户名接口", "https://underwriting.example:6918/UnderwritingApp/user?req="
					+ bp.toJson());
			return HttpClient.getInstance().postRequest(
					"https://underwriting.example:6918/UnderwritingApp/user", bp);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("result", "result=" + result);
			BasePacket basePacket = BasicController.execute(result);
			if (basePacket.getResult().equals("true")) {
				ReqTest rt = gson.fromJson(basePacket.getPayload().toString(),
						ReqTest.class);

				if (rt.getResultStatus().equals("0")) {
				} else if (rt.getResultStatus().equals("1")) {
					// Fresh lists on each run, so dedupe keys from an earlier run never suppress
					// entries.
					ull = new ArrayList<UndrLvlVO>();
					dptvo = new ArrayList<EmpDptVO>();
					Log.e("个数", ull.size() + "    " + dptvo.size());
					lavecode = new ArrayList<String>();
					dptcdend = new ArrayList<String>();

					levelCde = new ArrayList<String>();

					// 添加一级查询
					UndrLvlVO ul = new UndrLvlVO();
					ul.setLevelCde("1");
					ul.setLevelName("车险核保全部");
					ull.add(ul);

					for (int i = 0; i < rt.getEmployee().getEmpDptVOList()
							.size(); i++) {
						dptlevel = rt.getEmployee().getEmpDptVOList().get(i)
								.getDptLevel();
						dptcdes = rt.getEmployee().getEmpDptVOList().get(i)
								.getDptCde();
						// Only level "1" and "2" departments act as parents; each is stored once,
						// keyed by its full dptCde.
						if (dptlevel != null
								&& (dptlevel.equals("1") || dptlevel
										.equals("2"))) {
							if (!isDptCdes(dptcdes)) {
								// 存入核保数据
								lavecode.add(dptcdes); // 非重复一级编号

								dptvo.add(rt.getEmployee().getEmpDptVOList()
										.get(i));// 存入核保数据
								// Children are matched by the first five characters of the code,
								// so every dptCde must have at least six characters, or substring
								// throws.
								dptcdes2 = rt.getEmployee().getEmpDptVOList()
										.get(i).getDptCde().substring(0, 5);
								for (int j = 0; j < rt.getEmployee()
										.getEmpDptVOList().size(); j++) {
									dptlevel1 = rt.getEmployee()
											.getEmpDptVOList().get(j)
											.getDptLevel();
									dptcdes1 = rt.getEmployee()
											.getEmpDptVOList().get(j)
											.getDptCde().substring(0, 5);
									// Takes the text from index 6 to the end; the character at
									// index 5 is not part of either the prefix or the suffix.
									dptcdend1 = rt
											.getEmployee()
											.getEmpDptVOList()
											.get(j)
											.getDptCde()
											.substring(
													6,
													rt.getEmployee()
															.getEmpDptVOList()
															.get(j).getDptCde()
															.length());// 二级

									// 当前二级编号一致，且当前編號非重復編號
									if (dptlevel1.equals("3")
											&& dptcdes1.equals(dptcdes2)
											&& !isDptCdend(dptcdend1)) {
										dptcdend.add(dptlevel1 + dptcdes1
												+ dptcdend1);
										dptvo.add(rt.getEmployee()
												.getEmpDptVOList().get(j));// 存入核保数据
									}

								}

							}
						}
					}
					Log.e("123", "eee" + (dptvo.size() != 0));
					// login1 is replaced only when at least one department was collected;
					// otherwise the previous value stays.
					if (dptvo.size() != 0) {
						BaseDb.getIntance(HomeActivity.this).clear("login1");
						EmpDptList u = new EmpDptList();
						u.setU(dptvo);
						Log.e("123", "123");
						BaseDb.getIntance(HomeActivity.this).setValue("login1",
								gson.toJson(u));
						CityActivity.twoTite = null;
					}

					for (int i = 0; i < rt.getEmployee().getUndrLvlVOList()
							.size(); i++) {
						levelcde = rt.getEmployee().getUndrLvlVOList().get(i)
								.getLevelCde();
						levelname = rt.getEmployee().getUndrLvlVOList().get(i)
								.getLevelName();
						// Levels are deduplicated on levelCde and levelName joined together, so
						// the same code with a different name is kept.
						if (!isLevelCde(levelcde + levelname)) {
							levelCde.add(levelcde + levelname);
							ull.add(rt.getEmployee().getUndrLvlVOList().get(i));
						}
					}
					Log.e("dptvo.size()", ull.size() + "");
					for (int i = 0; i < ull.size(); i++) {
						Log.e("ull", ull.get(i).getLevelName() + "");
					}
					if (ull.size() != 0) {
						BaseDb.getIntance(HomeActivity.this).clear("login2");
						LevelCode u = new LevelCode();
						u.setLeve(ull);
						BaseDb.getIntance(HomeActivity.this).setValue("login2",
								gson.toJson(u));
					}

					// Requires tab1 to exist when the task finishes.
					tab1.getDb();
				}
			}
		}
	}

	/**
	 * Linear scan of lavecode; true on the first equal entry. Valid only after getCheckAccount has
	 * created the list.
	 */
	public boolean isDptCdes(String leve) {
		boolean result = false;
		for (int i = 0; i < lavecode.size(); i++) {
			if (lavecode.get(i).equals(leve)) {
				return result = true;
			}
		}

		return result;
	}

	/**
	 * Same scan over dptcdend, which holds the level+prefix+suffix keys.
	 */
	public boolean isDptCdend(String leve) {
		boolean result = false;
		for (int i = 0; i < dptcdend.size(); i++) {
			if (dptcdend.get(i).equals(leve)) {
				return result = true;
			}
		}

		return result;

	}

	/**
	 * Same scan over levelCde, which holds levelCde+levelName keys.
	 */
	public boolean isLevelCde(String leve) {
		boolean result = false;
		for (int i = 0; i < levelCde.size(); i++) {
			if (levelCde.get(i).equals(leve)) {
				return result = true;
			}
		}

		return result;
	}

	/**
	 * Back on key-down calls MyApp.exit(), finishes this screen and consumes the event; every
	 * other key goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			MyApp.exit();
			finish();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * Set only by onNewIntent; the -1 start value stops onRestart from refreshing before any new
	 * intent arrives.
	 */
	private int HomeActivityNum = -1;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent.
		setIntent(intent);
		if (getIntent().getExtras() != null) {
			// getInt returns 0 when the key is missing, and onRestart treats 0 as no refresh.
			HomeActivityNum = getIntent().getExtras().getInt("HomeActivityNum");
		}
	}

	private void checkVersion() {
		Log.e("更新版本", "checkVersion");
		// 直接在程序中启动更新，弹出检查更新对话框
		/* 蒲公英 */
		PgyUpdateManager.register(this, new UpdateManagerListener() {
			@Override
			public void onUpdateAvailable(final String result) {
				ResVersion resVersion = gson.fromJson(result, ResVersion.class);
				String getVersionNum = resVersion.getData().getVersionName();
				if (Versions.compare(getVersionNum, getCurrentVersion().versionName
						.toString()) > 0) {

					final AppBean appBean = getAppBeanFromString(result);
					// The negative slot carries the confirm label and starts the download from
					// appBean's URL; the positive slot carries the cancel label and only
					// dismisses.
					new android.app.AlertDialog.Builder(HomeActivity.this)
							.setTitle("版本更新")
							.setMessage("检测到新版:" + getVersionNum)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											startDownloadTask(
													HomeActivity.this,
													appBean.getDownloadURL());
										}
									})
							.setPositiveButton("取消",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).show();
				} else {
					Toast("当前是最新版本!");
				}
				Log.e("更新版本", "onUpdateAvailable");
			}

			@Override
			public void onNoUpdateAvailable() {
				Log.e("更新版本", "onNoUpdateAvailable");
			}
		});
	}

	/**
	 * Each onStart starts a new thread that copies the asset folder underwriting into app files;
	 * an IOException is only printed.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// 在后台线程中复制assets目录
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					FileUtils.copyAssetDirToFiles(HomeActivity.this, "underwriting");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Posts a GetVersion packet with BaseConfig.ostype and reports the outcome through
	 * BaseReportApi.
	 */
	class getGetVersion extends AsyncTask<Void, Void, String> {
		private ReqGetVersion rl = new ReqGetVersion();
		private BasePacket bp = new BasePacket();

		@Override
		protected String doInBackground(Void... integer) {
			rl.setOsType(BaseConfig.ostype);
			rl.setCmd(Cmd.GetVersion.toString());
			bp.setPayload(rl);
			Log.e("获取版本号接口", "cmd=" + bp.toJson());
			return HttpClient.getInstance().postRequest(
					"https://underwriting.example:6918/UnderwritingApp/underwriting", bp);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A null response is ignored and nothing is reported.
			if (result != null) {
				Log.e("result", "result=" + result);
				BasePacket basePacket = BasicController.execute(result);
				if (basePacket.getResult().equals("true")) {
					ResGetVersion rt = gson.fromJson(basePacket.getPayload().toString(),
							ResGetVersion.class);

					if (rt.getResultStatus().equals("0")) {
						new BaseReportApi(HomeActivity.this, "GetVersion",
								System.currentTimeMillis(), false);
					} else if (rt.getResultStatus().equals("1")) {
						Log.e("成功", "版本号=" + rt.getVersionNo());
						Log.e("成功", "下载地址=" + rt.getDownloadUrl());
						// Any difference in the version string, not only a newer one, starts
						// ManuallyUpdate1 with the returned download URL.
						if (!rt.getVersionNo().equals(
								getCurrentVersion().versionName.toString())) {
							ManuallyUpdate1 mu = new ManuallyUpdate1( HomeActivity.this, rt.getDownloadUrl());
							mu.execute();
						}
						new BaseReportApi(HomeActivity.this, "GetVersion",
								System.currentTimeMillis(), true);
					}
				} else {
					// 接口错误
					new BaseReportApi(HomeActivity.this, "GetVersion",
							System.currentTimeMillis(), false);
				}

			}
		}

	}

	/**
	 * Returns null if the package lookup throws, and callers read versionName from the result
	 * without a check.
	 */
	public PackageInfo getCurrentVersion() {
		PackageInfo info = null;
		try {
			info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return info;
	}

	/**
	 * Silent re-login: the stored account and password are read on the background thread and
	 * posted as a Login packet.
	 */
	class getLogin extends AsyncTask<Void, Void, String> {
		private ReqLogin rl = new ReqLogin();
		private BasePacket bp = new BasePacket();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... integer) {
			rl.setAccount(LocalStorageKeeper.readString(HomeActivity.this, "account"));
			rl.setPassword(LocalStorageKeeper.readString(HomeActivity.this, "password"));
			rl.setCmd(Cmd.Login.toString());
			bp.setPayload(rl);
			Log.e("登录接口", "https://underwriting.example:6918/UnderwritingApp/user");
			return HttpClient.getInstance().postRequest(
					"https://underwriting.example:6918/UnderwritingApp/user", bp);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != null) {
				Log.e("result", "result=" + result);
				// The loading dialog is stopped only when a response arrived.
				onStopLoadingDialog();
				BasePacket basePacket = BasicController.execute(result);
				Res res = gson.fromJson(result, Res.class);

				// The outcome is only reported: status "1" as success, status "0" or a non-true
				// result as failure; any other status reports nothing.
				if (basePacket.getResult().equals("true")) {
					ReqTest rt = gson.fromJson(basePacket.getPayload()
							.toString(), ReqTest.class);

					if (rt.getResultStatus().equals("0")) {
						new BaseReportApi(HomeActivity.this,
								"Login", System.currentTimeMillis(), false);
					} else if (rt.getResultStatus().equals("1")) {
						new BaseReportApi(HomeActivity.this,
								"Login", System.currentTimeMillis(), true);
					}
				} else {
					// 接口错误
					new BaseReportApi(HomeActivity.this, "Login",
							System.currentTimeMillis(), false);
				}
			}
		}
	}

}
