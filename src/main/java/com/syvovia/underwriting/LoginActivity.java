/*
 * Runs the login screen for an underwriting app. It reads the saved account from
 * LocalStorageKeeper and then does one of two things: it goes straight to HomeActivity when saved
 * credentials match the installed version, or it checks the employee number with a CheckAccount
 * request before the login button may send a Login request. The flage field connects these steps:
 * getCheckAccount sets it to "1" while checking, "2" on success and "3" on failure, and onClick
 * starts getLogin only when it is "2". A successful check also builds the department list and the
 * underwriting-level list and writes them as JSON into BaseDb under "login1" and "login2". Static
 * fields and BaseConfig carry employee data to other screens. Each network call is an AsyncTask
 * whose onPostExecute updates the UI and reports success or failure through BaseReportApi.
 */
package com.syvovia.underwriting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DialerKeyListener;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.syvovia.underwriting.model.EmpDptVO;
import com.syvovia.underwriting.model.LevelCode;
import com.syvovia.underwriting.model.ReqCheckAccount;
import com.syvovia.underwriting.model.ReqGetVersion;
import com.syvovia.underwriting.model.ReqLogin;
import com.syvovia.underwriting.model.ReqStaytime;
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
import com.syvovia.underwriting.util.GetDate;
import com.syvovia.underwriting.util.Versions;
import com.syvovia.underwriting.util.LocalStorageKeeper;
import com.syvovia.underwriting.util.MD5Utils;
import com.syvovia.underwriting.util.ManuallyUpdate1;

import java.util.ArrayList;

/**
 * 登录界面
 */
public class LoginActivity extends Activity_Base implements View.OnClickListener {

    private ImageView iv_login;//小图标
    private EditText et_account,//用户名
            et_password//密码
            ;
    /**
     * account and password are static and are copied from the text boxes just before getLogin
     * starts; a successful login then stores account and the MD5 digest of password.
     */
    public static String account;
    public static String password;
    public static String pwd = "";

    private Button loginbtn;

    /**
     * dptCde, dptCde_New and dptnme are static so other screens can read them; getCheckAccount
     * fills them from the first entry of the employee's department list and leaves them unchanged
     * when that list is empty.
     */
    public static String dptCde;
    public static String dptCde_New;
    public static String dptnme;

    private TextView tv_tishi,//用户名输入提醒
            tv_forgetpwd//忘记密码
            ;
    /**
     * Parsed in onCreate from the stored "isLogin" string, where Boolean.parseBoolean gives false
     * for null or any text other than "true"; both success paths of getLogin write it back as
     * false.
     */
    public static boolean isLogin = false;//是否已经登录
    private ScrollView scl;//第一个控件
    /**
     * Keys made of level code followed by level name, for example code "01" and name "A" give
     * "01A"; isLevelCde uses them to skip duplicate underwriting levels.
     */
    private ArrayList<String> levelCde;
    private String levelcde, levelname;
    /**
     * ull gathers the underwriting levels saved under "login2". dptvo gathers level-1/2
     * departments with their matching level-3 children, plus entries that have no level or no
     * code. dptvos gathers the remaining level-3 entries and is saved only when dptvo ends up
     * empty.
     */
    private ArrayList<UndrLvlVO> ull;
    private ArrayList<EmpDptVO> dptvo, dptvos;

    /**
     * Keys of level-3 departments already added, built as "3" + first five code characters + the
     * code from index 6 on; isDptCdend searches this list.
     */
    private ArrayList<String> dptcdend;
    private String dptcdes;//二级机构
    private String dptcdes1;//二级机构
    private String dptcdes2;//二级机构
    private String dptcdend1;//二级机构的末尾
    private String dptlevel, dptlevel1;//二级级别
    /**
     * Set in onRestart just before getReportStaytime reads them on its background thread.
     */
    private String page_type;
    private String page_name;

    public static String levelCde_New;
    /**
     * Level-1/2 department codes already added, so isDptCdes can stop the same parent and its
     * children being added twice.
     */
    private ArrayList<String> lavecode;


    /**
     * One Intent is reused for every navigation; setClass and putExtra overwrite the target and
     * extras each time, so extras from an earlier use stay on it unless replaced.
     */
    Intent intent = new Intent();
    Activity activity = null;

    private AlertDialog show;
    /**
     * Starts at "3", so the login button shows the re-enter message until a check has succeeded;
     * getCheckAccount moves it to "1", then to "2" or "3".
     */
    private String flage = "3";//判断正在验证还是成功还是失败

    /**
     * Taken from the "exit" intent extra; when true, onCreate only refills and re-checks the
     * account, and onStart skips the update check.
     */
    private boolean extra;//是否退出
    /**
     * True only until onStart runs, so the auto-login intent built in onCreate carries true, and
     * intents built later by getLogin carry false.
     */
    private boolean haveLogined = true;
    private String login;
    private String dptcde, dptcde1;
    private Gson gson = new Gson();

    /**
     * Used only by changeScrollView to delay the scroll; handleMessage adds nothing to the default
     * handling.
     */
    Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findbyId();
        getFocus();
        initTitle();
        initdata();

        // Three startup paths follow. The exit path refills and re-checks the account. Auto-login
        // runs when both saved fields are non-empty and the saved version equals the installed
        // versionName. Otherwise only a saved account is refilled and checked.
        extra = getIntent().getBooleanExtra("exit", false);
        String account = LocalStorageKeeper.readString(this, "account");
        String password = LocalStorageKeeper.readString(this, "password");
        String name = LocalStorageKeeper.readString(this, "name");
        String phone = LocalStorageKeeper.readString(this, "phone");
        String version = LocalStorageKeeper.readString(this, "version");
        login = LocalStorageKeeper.readString(LoginActivity.this, "isLogin");
        isLogin = Boolean.parseBoolean(login);
        if(extra){
            if(!"".equals(account)&&null!=account){
                et_account.setText(account);
                BaseConfig.account = account;
                BaseConfig.name = name;
                BaseConfig.phone = phone;
                // Accounts shorter than seven characters are not sent for checking; for example
                // "123456" skips getCheckAccount, so flage keeps its current value.
                if (et_account.getText().length() >= 7) {
                    new getCheckAccount().execute((Void) null);
                }
            }
        }else if (!(account == null || "".equals(account) || password == null || "".equals(password)) && version != null && version.equals(getCurrentVersion().versionName.toString())) {  //验证登录信息，如果用户名和密码都有值，自动登录
            // Auto-login path: it records the login time, fills both boxes and BaseConfig, and
            // opens HomeActivity without any network call; the saved password is the MD5 digest
            // stored by getLogin, not the typed text.
            LocalStorageKeeper.keepString(this, "logintime", GetDate.getStartTheDate());
            et_account.setText(account);
            et_password.setText(password);
            BaseConfig.account = account;
            BaseConfig.name = name;
            BaseConfig.phone = phone;
            intent.setClass(getApplicationContext(), HomeActivity.class);
            intent.putExtra("haveLogined", haveLogined);
            intent.putExtra("11","11");
            startActivity(intent);
        } else if (!(account == null || "".equals(account))) {
            et_account.setText(account);
            // Same seven-character rule as above; a saved account of that length is checked at
            // once, so flage can reach "2" without the user touching the field.
            if (et_account.getText().length() >= 7) {
                new getCheckAccount().execute((Void) null);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so an auto-login intent has already been sent with true;
        // every intent built from now on carries false.
        haveLogined = false;
        if(!extra){
            // The update manager is registered each time the screen becomes visible, unless the
            // screen was opened with the exit extra.
            checkVersion();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reports a stay-time event for the login page and re-checks the
        // account already in the box, so flage matches the current text again.
        page_type = "DLYM";
        page_name = "登录页面";
        new getReportStaytime().execute((Void) null);
        Log.e("onRestartsize", "onRestartsize " + et_account.getText().length());
        if (et_account.getText().length() >= 7) {
            new getCheckAccount().execute((Void) null);
        }

    }

    //第一个控件的触摸事件
    private void initdata() {
        // Lifting a finger on the account box clears the password, so a changed account is not
        // sent with the old password. Both listeners return false so the boxes still handle the
        // touch normally.
        et_account.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    et_password.setText("");
                    changeScrollView();
                }
                return false;
            }
        });
        et_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    changeScrollView();
                }
                return false;
            }
        });

    }

    //获取控件id
    private void findbyId() {
        scl = (ScrollView) findViewById(R.id.scl);
        iv_login = (ImageView) findViewById(R.id.iv_login);
        et_account = (EditText) findViewById(R.id.et_account);
        et_password = (EditText) findViewById(R.id.et_password);
        // DialerKeyListener limits the password box to dial-pad characters.
        et_password.setKeyListener(DialerKeyListener.getInstance());
        et_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_password.setInputType(InputType.TYPE_NULL);
                return false;
            }
        });

        loginbtn = (Button) findViewById(R.id.loginbtn);
        tv_tishi = (TextView) findViewById(R.id.tv_tishi);
        tv_forgetpwd = (TextView) findViewById(R.id.tv_forgetpwd);
    }

    // 点击事件监听 btn_login_main
    //登录界面
    private void initTitle() {
        loginbtn.setOnClickListener(this);
        tv_forgetpwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginbtn://登录按钮
                // The account is checked for emptiness first, then the password; tv_tishi shows
                // the first missing field, and only when both are filled does flage decide what
                // happens.
                if ("".equals(et_account.getText().toString()) || et_account.getText().toString() == null) {//用户名为空
                    tv_tishi.setText("请输入工号");
                    break;
                } else if ("".equals(et_password.getText().toString()) || et_password.getText().toString() == null) {//密码为空
                    tv_tishi.setText("请输入密码");
                    break;
                } else {
                    // "1" means a check is still running and shows a wait message that closes
                    // after 1000 ms; "2" copies the boxes into the statics and starts getLogin;
                    // "3" asks for the employee number again. Any other value does nothing.
                    switch (flage) {
                        case "1":
                            show = new AlertDialog.Builder(this).setTitle("提示").setMessage("正在验证工号，请稍后再试！").show();
                            Handler hander = new Handler();

                            hander.postDelayed(new Runnable() {
                                public void run() {
                                    //要延时的代码
                                    show.dismiss();
                                }
                            }, 1000);
                            break;
                        case "2":
                            account = et_account.getText().toString();
                            password = et_password.getText().toString();
                            //成功登录
                            new getLogin().execute((Void) null);
                            break;
                        case "3":
                            show = new AlertDialog.Builder(this).setTitle("提示").setMessage("请重新输入工号后重试！").show();
                            Handler hander1 = new Handler();

                            hander1.postDelayed(new Runnable() {
                                public void run() {
                                    //要延时的代码
                                    show.dismiss();
                                }
                            }, 1000);
                            break;
                    }
                }
                break;
            case R.id.tv_forgetpwd:
                intent.setClass(this, ForgetpwdActivity.class);
                startActivity(intent);
                break;

        }
    }


    //检测是否有接触以及是否获取焦点
    private void getFocus() {
        // Leaving the account box is the usual trigger for the account check after typing, and
        // therefore the usual way flage reaches "2".
        et_account.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Log.e("size", "size" + et_account.getText().length());
                    if (et_account.getText().length() >= 7) {
                        new getCheckAccount().execute((Void) null);
                    }
                }
            }
        });
    }

    /**
     * After 300 ms this sets the vertical scroll offset to the ScrollView's height minus the
     * forget-password label's height. It then installs a listener that consumes every touch, so
     * the view can no longer be scrolled by hand afterwards.
     */
    private void changeScrollView() {
        h.postDelayed(new Runnable() {
            public void run() {
                scl.scrollTo(0, scl.getHeight() - tv_forgetpwd.getHeight());
                scl.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            }
        }, 300);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving this screen for good stops CountService.
        Intent intent = new Intent(this, CountService.class);
        stopService(intent);
    }

    //判断二级机构级别是否存在
    public boolean isDptCdes(String leve) {
        for (int i = 0; i < lavecode.size(); i++) {
            if (lavecode.get(i).equals(leve)) {
                return true;
            }
        }
        return false;
    }

    //判断二级机构级别是否存在
    public boolean isDptCdend(String leve) {
        // Linear search of dptcdend by exact string equality; the list is recreated on each
        // successful account check.
        for (int i = 0; i < dptcdend.size(); i++) {
            if (dptcdend.get(i).equals(leve)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Exact match against code+name keys, so the same code with a different name counts as a new
     * level.
     */
    public boolean isLevelCde(String leve) {
        for (int i = 0; i < levelCde.size(); i++) {
            if (levelCde.get(i).equals(leve)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前应用版本号
     */
    public PackageInfo getCurrentVersion() {
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    private void checkVersion() {
        // The update manager passes a JSON string that is parsed into ResVersion. Its versionName
        // is passed to Versions.compare with the installed versionName, and the dialog appears
        // only when compare returns a positive value.
        PgyUpdateManager.register(LoginActivity.this, new UpdateManagerListener() {

            @Override
            public void onUpdateAvailable(final String result) {

                ResVersion resVersion = gson.fromJson(result, ResVersion.class);
                String getVersionNum = resVersion.getData().getVersionName();

                if (Versions.compare(getVersionNum, getCurrentVersion().versionName.toString()) > 0) {
                    // 将新版本信息封装到AppBean中
                    final AppBean appBean = getAppBeanFromString(result);
                    // The button labelled 确定 is the negative button and starts startDownloadTask
                    // with the URL from the AppBean; the button labelled 取消 only closes the
                    // dialog.
                    new AlertDialog.Builder(LoginActivity.this)
                            .setTitle("版本更新")
                            .setMessage("检测到新版:" + getVersionNum)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            startDownloadTask(LoginActivity.this, appBean.getDownloadURL());
                                        }
                                    }).setPositiveButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int whichButton) {
                                    dialog.dismiss();  //对话框关闭
                                }
                            }).show();
                } else {
                    // Reached when the update manager reports an update but Versions.compare does
                    // not find it newer than the installed version.
                    Toast("当前是最新版本!");
                }
            }

            @Override
            public void onNoUpdateAvailable() {
            }
        });
    }




    /**
     * 获取版本号接口
     */
    class getGetVersion extends AsyncTask<Void, Void, String> {
        /**
         * Sends the OS type with the GetVersion command. A null reply does nothing; a non-"true"
         * packet or status "0" is reported as a failure, and status "1" is reported as a success.
         */
        ReqGetVersion rl = new ReqGetVersion();
        BasePacket bp = new BasePacket();

        @Override
        protected String doInBackground(Void... params) {
            rl.setOsType(BaseConfig.ostype);
            rl.setCmd(Cmd.GetVersion.toString());
            bp.setPayload(rl);
            Log.e("获取版本号接口", "https://api.example:6918/UnderwritingApp/underwriting" + "?req=" + bp.toJson());
            return HttpClient.getInstance().postRequest("https://api.example:6918/UnderwritingApp/underwriting", bp);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null) {
                Log.e("result", "result=" + result);
                BasePacket basePacket = BasicController.execute(result);
                if (basePacket.getResult().equals("true")) {
                    ResGetVersion rt = gson.fromJson(basePacket.getPayload()
                            .toString(), ResGetVersion.class);
                    if (rt.getResultStatus().equals("0")) {//接口处理异常
                        new BaseReportApi(LoginActivity.this, "GetVersion", System.currentTimeMillis(), false);
                    } else if (rt.getResultStatus().equals("1")) {//获取版本号成功
                        Log.e("成功", "版本号=" + rt.getVersionNo());
                        Log.e("成功", "下载地址=" + rt.getDownloadUrl());
                        // Plain string inequality, so any difference from the installed
                        // versionName, newer or older, starts ManuallyUpdate1 with the server's
                        // download URL.
                        if (!rt.getVersionNo().equals(getCurrentVersion().versionName.toString())) {
                            ManuallyUpdate1 mu = new ManuallyUpdate1(LoginActivity.this, rt.getDownloadUrl());
                            mu.execute();
                        }
                        new BaseReportApi(LoginActivity.this, "GetVersion", System.currentTimeMillis(), true);
                    }
                } else {//服务器异常
                    new BaseReportApi(LoginActivity.this, "GetVersion", System.currentTimeMillis(), false);
                }
            }
        }
    }


    /**
     * 页面监控报告接口
     */
    class getReportStaytime extends AsyncTask<Void, Void, String> {
        /**
         * Sends the page name and type set by the caller, the current start date and a runtime of
         * 0.
         */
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
            rlq.setPage_name(page_name);
            rlq.setPage_type(page_type);
            bp.setPayload(rlq);
            Log.e("页面监控报告", "https://api.example:6918/mamApp/mdr" + "?req=" + bp.toJson());
            return HttpClient.getInstance().postRequest("https://api.example:6918/mamApp/mdr", bp);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("页面监控报告", "页面监控报告" + result);
            // A null reply shows a timeout dialog at once; a packet whose result is not "true"
            // shows a service-error dialog after 100 ms.
            if (result == null) {
                new AlertDialog.Builder(LoginActivity.this)
                        .setTitle("提示").setMessage("网络超时，请稍后再试！")
                        .setPositiveButton("确定", null).show();
            } else {
                BasePacket basePacket = BasicController.execute(result);
                if (basePacket.getResult().equals("true")) {
                    Log.e("页面监控报告成功", "页面监控报告成功");
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            new AlertDialog.Builder(LoginActivity.this)
                                    .setTitle("提示").setMessage("服务异常，请稍后再试！")
                                    .setPositiveButton("确定", null).show();
                        }
                    }, 100);

                }
            }
        }
    }


    class getLogin extends AsyncTask<Void, Void, String> {
        /**
         * Posts the account and the MD5 digest of the typed password with the Login command, then
         * on status "1" stores credentials and opens HomeActivity.
         */
        ReqLogin rl = new ReqLogin();
        BasePacket bp = new BasePacket();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The loading dialog opened here is closed in both branches of onPostExecute, on
            // timeout and on any reply.
            onStartLoadingDialog(LoginActivity.this, "正在登录...");
        }

        @Override
        protected String doInBackground(Void... params) {
            // The boxes are read on the background thread, so they hold whatever the user has
            // typed since the login button was pressed.
            rl.setAccount(et_account.getText().toString());
            rl.setPassword(MD5Utils.makeMD5(et_password.getText().toString()));
            rl.setCmd(Cmd.Login.toString());
            bp.setPayload(rl);
            // 请求体含密码摘要，不写入日志
            Log.e("登录接口", "https://api.example:6918/UnderwritingApp/user");
            return HttpClient.getInstance().postRequest("https://api.example:6918/UnderwritingApp/user", bp);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result == null) {
                new AlertDialog.Builder(LoginActivity.this)
                        .setTitle("提示").setMessage("网络超时，请稍后再试！")
                        .setPositiveButton("确定", null).show();
                onStopLoadingDialog();
            } else {
                Log.e("result", "result=" + result);
                onStopLoadingDialog();
                BasePacket basePacket = BasicController.execute(result);
                // Res is parsed from the raw reply only so that its error text can be shown when
                // the packet result is not "true".
                Res res = gson.fromJson(result, Res.class);
                if (basePacket.getResult().equals("true")) {
                    ReqTest rt = gson.fromJson(basePacket.getPayload()
                            .toString(), ReqTest.class);
                    // Status "0" shows the server's message; status "1" saves account, password
                    // digest and version so the next onCreate can auto-login; any other status
                    // changes nothing and reports nothing.
                    if (rt.getResultStatus().equals("0")) {
                        tv_tishi.setText(rt.getResultMsg());
                        new BaseReportApi(LoginActivity.this, "Login", System.currentTimeMillis(), false);
                    } else if (rt.getResultStatus().equals("1")) {
                        // 用户名存储
                        LocalStorageKeeper.keepString(LoginActivity.this, "account", account);
                        // The stored value is the digest, and it is what onCreate puts back into
                        // the password box on auto-login.
                        LocalStorageKeeper.keepString(LoginActivity.this, "password", MD5Utils.makeMD5(password));
                        LocalStorageKeeper.keepString(LoginActivity.this, "version", getCurrentVersion().versionName.toString());

                        //判断是否有人登录
                        if (rt.getSessionStatus() != null && rt.getSessionStatus().equals("-1")) {
                            new AlertDialog.Builder(LoginActivity.this).setCancelable(false)
                                    .setTitle("提示").setMessage("您的账号已在别的设备登录！")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            isLogin = false;
                                            LocalStorageKeeper.keepString(LoginActivity.this, "isLogin", String.valueOf(isLogin));
                                            LocalStorageKeeper.keepString(LoginActivity.this, "version", getCurrentVersion().versionName.toString());
                                            LocalStorageKeeper.keepString(LoginActivity.this, "logintime", GetDate.getStartTheDate());
                                            intent.setClass(getApplicationContext(),
                                                    HomeActivity.class);
                                            intent.putExtra("11","11");
                                            intent.putExtra("haveLogined", haveLogined);
                                            startActivity(intent);
                                        }
                                    }).show();

                        } else {
                            isLogin = false;
                            LocalStorageKeeper.keepString(LoginActivity.this, "isLogin", String.valueOf(isLogin));
                            LocalStorageKeeper.keepString(LoginActivity.this, "logintime", GetDate.getStartTheDate());
                            intent.setClass(getApplicationContext(),
                                    HomeActivity.class);
                            intent.putExtra("11","11");
                            intent.putExtra("haveLogined", haveLogined);
                            startActivity(intent);
                        }
                        new BaseReportApi(LoginActivity.this, "Login", System.currentTimeMillis(), true);
                    }
                } else {
                    tv_tishi.setText(res.getError());
                    new BaseReportApi(LoginActivity.this, "Login", System.currentTimeMillis(), false);
                }
            }
        }
    }

    /**
     * 手机号异步加载
     */
    class getCheckAccount extends AsyncTask<Void, Void, String> {
        /**
         * Sends the typed account with the CheckAccount command, sets flage from the reply, and on
         * success saves the employee's name, phone, departments and underwriting levels.
         */
        ReqCheckAccount rca = new ReqCheckAccount();
        BasePacket bp = new BasePacket();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set on the UI thread before the request starts, so pressing login while the check is
            // running shows the wait message.
            flage = "1";
        }

        @Override
        protected String doInBackground(Void... params) {
            rca.setAccount(et_account.getText().toString());
            rca.setCmd(Cmd.CheckAccount.toString());
            bp.setPayload(rca);
            Log.e("检测用户名接口", "https://api.example:6918/UnderwritingApp/user" + "?req=" + bp.toJson());
            return HttpClient.getInstance().postRequest("https://api.example:6918/UnderwritingApp/user", bp);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result == null) {
                // A timeout sends flage back to "3", so login stays blocked until another check
                // succeeds.
                flage = "3";
                new AlertDialog.Builder(LoginActivity.this)
                        .setTitle("提示").setMessage("网络超时，请稍后再试！")
                        .setPositiveButton("确定", null).show();
            } else {
                Log.e("result", "result=" + result);
                BasePacket basePacket = BasicController.execute(result);
                if (basePacket.getResult().equals("true")) {
                    ReqTest rt = gson.fromJson(basePacket.getPayload()
                            .toString(), ReqTest.class);
                    if (rt.getResultStatus().equals("0")) {
                        tv_tishi.setText(rt.getResultMsg());
                        flage = "3";
                        new BaseReportApi(LoginActivity.this, "CheckAccount", System.currentTimeMillis(), false);
                    } else if (rt.getResultStatus().equals("1") || rt.getResultStatus().equals("2")) {
                        // 用户名存储
                        BaseConfig.account = et_account.getText().toString();
                        // Statuses "1" and "2" both accept the account; "2" also shows that the
                        // password was sent to the phone. Name and phone are copied into
                        // BaseConfig and into storage.
                        BaseConfig.name = rt.getEmployee().getName();
                        BaseConfig.phone = rt.getEmployee().getMobile();
                        // Only the first department fills the static dptCde, dptnme and
                        // dptCde_New.
                        if(rt.getEmployee().getEmpDptVOList().size()>0){
                            dptCde = rt.getEmployee().getEmpDptVOList().get(0).getDptCde();
                            dptnme = rt.getEmployee().getEmpDptVOList().get(0).getDptNme();
                            dptCde_New = rt.getEmployee().getEmpDptVOList().get(0).getDptCde_New();
                        }
                        LocalStorageKeeper.keepString(LoginActivity.this, "account", BaseConfig.account);
                        // The department list is stored as the list's toString output, not as
                        // JSON.
                        LocalStorageKeeper.keepString(LoginActivity.this, "empDptVO", rt.getEmployee().getEmpDptVOList().toString());
                        LocalStorageKeeper.keepString(LoginActivity.this, "dptnme", dptnme);
                        LocalStorageKeeper.keepString(LoginActivity.this, "name", BaseConfig.name);
                        LocalStorageKeeper.keepString(LoginActivity.this, "phone", BaseConfig.phone);
                        tv_tishi.setText(rt.getResultStatus().equals("2") ? "密码发送到手机，请注意查收！" : "");
                        flage = "2";
                        // The lists are recreated on each successful check so a previous account's
                        // entries do not carry over; ull starts with a fixed level "1" entry
                        // before the server levels are added.
                        ull = new ArrayList<UndrLvlVO>();
                        dptvo = new ArrayList<EmpDptVO>();
                        dptvos = new ArrayList<EmpDptVO>();
                        Log.e("个数",ull.size()+"    "+dptvo.size());
                        lavecode = new ArrayList<String>();
                        dptcdend = new ArrayList<String>();
                        levelCde = new ArrayList<String>();

                        UndrLvlVO ul = new UndrLvlVO();
                        ul.setLevelCde("1");
                        ul.setLevelName("车险核保全部");
                        ull.add(ul);
                        // Entries with a null level or an empty code go into dptvo as they are.
                        // The first time a level-1/2 code appears, that entry is added, followed
                        // by every level-3 entry whose first five code characters match. For
                        // example, parent "12345…" and child "12345601" give prefix "12345", tail
                        // "01" and key "31234501".
                        for(int i = 0;i<rt.getEmployee().getEmpDptVOList().size();i++){
                            dptlevel = rt.getEmployee().getEmpDptVOList().get(i).getDptLevel();
                            dptcdes = rt.getEmployee().getEmpDptVOList().get(i).getDptCde();
                            if(dptlevel==null||TextUtils.isEmpty(dptcdes)){
                                dptvo.add(rt.getEmployee().getEmpDptVOList().get(i));
                            }else{
                                if(dptlevel.equals("1")||dptlevel.equals("2")){
                                    if(isDptCdes(dptcdes)){

                                    }else{
                                        lavecode.add(dptcdes);
                                        dptvo.add(rt.getEmployee().getEmpDptVOList().get(i));
                                        dptcdes2 = rt.getEmployee().getEmpDptVOList().get(i).getDptCde().substring(0,5);
                                        for(int j = 0;j<rt.getEmployee().getEmpDptVOList().size();j++){
                                            dptlevel1 = rt.getEmployee().getEmpDptVOList().get(j).getDptLevel();
                                            if (!"3".equals(dptlevel1) || TextUtils.isEmpty(rt.getEmployee().getEmpDptVOList().get(j).getDptCde())) {
                                                continue;
                                            }
                                            dptcdes1 = rt.getEmployee().getEmpDptVOList().get(j).getDptCde().substring(0,5);
                                            // The tail starts at index 6, so the character at
                                            // index 5 is in neither the prefix nor the tail.
                                            dptcdend1 = rt.getEmployee().getEmpDptVOList().get(j).getDptCde().substring(6,rt.getEmployee().getEmpDptVOList().get(j).getDptCde().length());

                                            if(dptlevel1.equals("3")&&dptcdes1.equals(dptcdes2)){
                                                if(isDptCdend(dptcdend1)){

                                                }else{
                                                    dptcdend.add(dptlevel1+dptcdes1+dptcdend1);
                                                    dptvo.add(rt.getEmployee().getEmpDptVOList().get(j));
                                                }
                                            }
                                        }
                                    }
                                }else if(dptlevel.equals("1")||dptlevel.equals("2")){

                                }else if(dptlevel.equals("3")){
                                    // Only level "3" entries reach this branch, so dptvos ends up
                                    // holding every level-3 department.
                                    dptvos.add(rt.getEmployee().getEmpDptVOList().get(i));
                                }
                            }
                        }

                        // When no level-1/2 or incomplete entries were found, the level-3 list is
                        // saved instead. Either way "login1" is cleared and rewritten as
                        // EmpDptList JSON, and CityActivity.twoTite is reset to null.
                        if(dptvo.size()!=0){
                            BaseDb.getIntance(LoginActivity.this).clear("login1");
                            EmpDptList u = new EmpDptList();
                            u.setU(dptvo);
                            BaseDb.getIntance(LoginActivity.this).setValue("login1", gson.toJson(u));
                            CityActivity.twoTite = null;
                        }else{
                            BaseDb.getIntance(LoginActivity.this).clear("login1");
                            EmpDptList u = new EmpDptList();
                            u.setU(dptvos);
                            BaseDb.getIntance(LoginActivity.this).setValue("login1", gson.toJson(u));
                            CityActivity.twoTite = null;
                        }

                        // Server underwriting levels are added after the fixed entry, skipping any
                        // whose code+name key has already been seen.
                        for(int i = 0;i<rt.getEmployee().getUndrLvlVOList().size();i++){
                            levelcde = rt.getEmployee().getUndrLvlVOList().get(i).getLevelCde();
                            levelname = rt.getEmployee().getUndrLvlVOList().get(i).getLevelName();
                            if(isLevelCde(levelcde+levelname)){

                            }else{
                                levelCde.add(levelcde+levelname);
                                ull.add(rt.getEmployee().getUndrLvlVOList().get(i));
                            }
                        }
                        Log.e("dptvo.size()",ull.size()+"");
                        for(int i = 0;i<ull.size();i++){
                            Log.e("ull",ull.get(i).getLevelName()+"");
                        }
                        // ull always holds at least the fixed entry at this point, so "login2" is
                        // always cleared and rewritten as LevelCode JSON.
                        if(ull.size()!=0){
                            BaseDb.getIntance(LoginActivity.this).clear("login2");
                            LevelCode u = new LevelCode();
                            u.setLeve(ull);
                            BaseDb.getIntance(LoginActivity.this).setValue("login2", gson.toJson(u));
                        }

                        // A successful check is reported only after both BaseDb entries have been
                        // written.
                        new BaseReportApi(LoginActivity.this, "CheckAccount", System.currentTimeMillis(), true);
                    } else if (rt.getResultStatus().equals("2")) {
                        tv_tishi.setText("密码发送到手机，请注意查收！");
                        new BaseReportApi(LoginActivity.this, "CheckAccount", System.currentTimeMillis(), true);
                    }
                } else {
                    // A packet whose result is not "true" sets flage to "3" without showing a
                    // message, so the next login press asks for the employee number again.
                    flage = "3";
                    new BaseReportApi(LoginActivity.this, "CheckAccount", System.currentTimeMillis(), false);
                }
            }
        }
    }


}
