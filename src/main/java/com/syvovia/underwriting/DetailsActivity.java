/*
 * Shows the details of one underwriting requisition in a WebView and lets the user open its images
 * or go on to the underwriting screen. onCreate must run finbyid before initweb, because initweb
 * reads the views and the ReqDetail taken from the Intent; getData then builds the image lists and
 * starts downloads for images missing on disk. Each download callback calls initweb again, which
 * reloads the local HTML page and hands it the requisition JSON through setValue once loading
 * finishes. Clicking an image link is guarded by isDoubleOnclick and the progress dialog, which
 * onStop, onResume and a cancel all reset. The getDetail task fetches the detail from the server
 * and rebuilds the same lists the same way.
 */
package com.syvovia.underwriting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syvovia.underwriting.fragment.Home_Qiangdan_fragment;
import com.syvovia.underwriting.fragment.Home__Zancun_fragment;
import com.syvovia.underwriting.model.ImageInfo;
import com.syvovia.underwriting.model.ImageUrl;
import com.syvovia.underwriting.model.ReqApi;
import com.syvovia.underwriting.model.ReqRequisitionDetail;
import com.syvovia.underwriting.model.Requisition;
import com.syvovia.underwriting.model.RequisitionNew;
import com.syvovia.underwriting.net.DownLoader;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BaseConfig;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;
import com.syvovia.underwriting.result.ReqDetail;
import com.syvovia.underwriting.util.BaseReportApi;
import com.syvovia.underwriting.util.GetDate;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请单详情
 */
public class DetailsActivity extends Activity_Base implements View.OnClickListener {
    private WebView web_content;
    private ImageButton bt_back, bt_hbsq;

    private RadioGroup radiogroup;
    private RadioButton details_tbyd, details_jbxx, details_xsxx;

    /**
     * Requisition summary from the "Requisition" extra; it sets the title, is forwarded to
     * Examine_activity and is copied field by field into the getDetail request.
     */
    private Requisition requisition;
    /**
     * status, result1 and cundrMrk are read only by getReportApi as payload for its monitoring
     * request.
     */
    private String status;
    private Boolean result1;
    private String cundrMrk;
    private String isqiangdan;
    private File file;
    /**
     * Image entries of the current detail; getData and getDetail each replace it and walk it by
     * index.
     */
    private List<ImageInfo> image;
    /**
     * JSON of the requisition, passed to the page's setValue in onPageFinished, so it must be set
     * before a page load finishes.
     */
    private String webresource;
    private String dptCde;
    private String dptCde_New;
    private String queryType;
    /**
     * One ImageUrl per image entry, in the same order as imageUrls; the whole list is handed to
     * ImageDetailsActivity as a Serializable extra.
     */
    private List<ImageUrl> iUrls = new ArrayList<ImageUrl>();
    /**
     * Static, so it is shared by every instance of this activity and outlives it; each rebuild
     * clears it first so index j matches image entry j.
     */
    public static List<String> imageUrls = new ArrayList<String>();
    private Gson gson = new Gson();
    private EditText et_comment;
    private Dialog dia;
    private AlertDialog show;
    private boolean isdaihe;
    private boolean visible;
    private TextView tv_biaoti;
    private ProgressDialog mProgressDialog;// 进度条对话框

    /**
     * Set on the first handled link click and cleared on dialog cancel, onStop, onResume or a link
     * with no trailing digits; while set, further link clicks are swallowed.
     */
    private boolean isDoubleOnclick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailsactivity);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        finbyid();
        inititem();
        initweb();
        // getData runs after initweb and calls initweb again once the lists are built, so the page
        // is loaded at least twice on start.
        getData();

        // The dialog is made cancelable on each link click; cancelling it with back must clear the
        // guard, or every later link click would be ignored.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isDoubleOnclick = false;
            }
        });

    }

    /**
     * Detail passed in the "rt" extra; its requisition is serialized for the page and its image
     * list drives getData.
     */
    private ReqDetail reqDetail;

    private void initweb() {
        // The page is read from the app's internal files directory under underwriting, the same
        // folder the image files are looked up in. Each call reloads it, so onPageFinished sends
        // webresource again.
        web_content.loadUrl("file://" + getFilesDir() + "/underwriting/Underwriting.html");// 加载本地数据
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Recolours every button in the group so only the checked one uses the checked
                // colour.
                int count = group.getChildCount();
                for (int i = 0; i < count; i++) {
                    RadioButton rgo = (RadioButton) group.getChildAt(i);
                    if (rgo.getId() != checkedId) {
                        rgo.setTextColor(getResources().getColor(R.color.tv_checked_nor));
                    } else {
                        rgo.setTextColor(getResources().getColor(R.color.tv_checked_zt));
                    }
                }
                // Only the basic-info button acts, by calling the page's goTop script; the other
                // buttons only change colour.
                switch (checkedId) {
                    case R.id.details_jbxx:
                        // 基本信息滑到顶端
                        web_content.loadUrl("javascript:goTop()");
                        break;

                    default:
                        break;
                }
            }
        });
        // Recomputed on every call so a reload after a download pushes the current requisition,
        // not the JSON from an earlier load.
        webresource = gson.toJson(reqDetail.getRequisition());
        Log.e("oye", "getRequisitionFlag:     " + reqDetail.getRequisition().getRequisitionFlag());
        Log.e("oye", "webresource:     " + webresource);
        // A new client replaces the one set by the previous call, so only one onPageFinished
        // handler is active.
        web_content.setWebViewClient(new WebViewClient() {
            // 页面加载完成后传值
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The JSON is inserted as the literal argument of a script call, so the page
                // receives it as an object, not a string.
                web_content.loadUrl("javascript:setValue(" + webresource + ")");

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                Log.e("点击了", "" + url);
                // Every path returns true, so the WebView never navigates itself; links only serve
                // to pick an image.
                if (isDoubleOnclick) {
                    return true;
                } else {
                    isDoubleOnclick = true;
                    mProgressDialog.setCancelable(true);
                    // If the dialog is already up, the click is dropped without touching the
                    // guard.
                    if (!mProgressDialog.isShowing()){
                        mProgressDialog.show();
                    }else {
                        return true;
                    }
                    // The image position is the run of digits that ends the clicked URL, so a link
                    // ending in "img12" opens position 12. A link that ends in no digit opens
                    // nothing.
                    String c = url.replaceAll("^.*?(\\d*)$", "$1");
                    if (c.length() == 0) {
                        isDoubleOnclick = false;
                        mProgressDialog.dismiss();
                        return true;
                    }
                    // The trailing digits are used as a zero-based index into iUrls, the list that
                    // the viewer receives.
                    int image = Integer.parseInt(c);
                    Log.i("时间1", System.currentTimeMillis() + "");
                    Intent intent = new Intent(DetailsActivity.this, ImageDetailsActivity.class);
                    intent.putExtra("image_position", image);
                    // The list is an ArrayList and so Serializable; its ImageUrl elements must
                    // also be serializable for the extra to be marshalled.
                    intent.putExtra("image_url", (Serializable) iUrls);
                    Log.d("时间2", System.currentTimeMillis() + "postion:" + c);
                    // SINGLE_TOP reuses ImageDetailsActivity when it is already on top instead of
                    // stacking another copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            isDoubleOnclick = false;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same reset as onStop, for the case where the activity resumes with the dialog still
        // showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            isDoubleOnclick = false;
        }

    }

    private void finbyid() {
        // Reads every launch extra; the booleans default to false and the positions to -1 when
        // absent. The "Requisition" extra is dereferenced right away, so callers must supply it.
        Intent intent = getIntent();
        requisition = (Requisition) intent.getSerializableExtra("Requisition");
        Log.i("oye", "requisitionFlag" + requisition.getRequisitionFlag());
        Log.i("oye", "##@@@@" + (requisition == null) + "");
        Log.i("oye", "##@@@@@aa" + requisition.getIsReinsure());
        dptCde = intent.getStringExtra("dptCde");
        dptCde_New = intent.getStringExtra("dptCde_New");
        isdaihe = intent.getBooleanExtra("daihe", false);
        queryType = intent.getStringExtra("queryType");
        isqiangdan = intent.getStringExtra("isqiangdan");
        visible = intent.getBooleanExtra("visible", false);
        qingdan_position = intent.getIntExtra("qingdan_position", -1);
        zancun_position = intent.getIntExtra("zancun_position", -1);
        // Must be present, since initweb and getData call reqDetail.getRequisition() without a
        // check.
        reqDetail = (ReqDetail) intent.getSerializableExtra("rt");
        bt_back = (ImageButton) findViewById(R.id.bt_back);
        tv_biaoti = (TextView) findViewById(R.id.tv_biaoti);
        // A policy type of "E" switches the heading to the amendment-detail title; null or any
        // other value shows the requisition-detail title.
        if (requisition.getPolicyType() != null && requisition.getPolicyType().equals("E")) {
            tv_biaoti.setText("批改单详情");
        } else {
            tv_biaoti.setText("申请单详情");
        }
        web_content = (WebView) findViewById(R.id.web_content);
        // Compares the scroll position at each touch event with the previous one. Example: 100
        // then 110 gives +10 and hides the bar; 110 then 104 gives -6, shows it and unchecks basic
        // info; a change between -4 and +5 does nothing. Returning false lets the WebView scroll
        // normally.
        web_content.setOnTouchListener(new View.OnTouchListener() {
            private int preScrollY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 上下滑动时隐藏或显示下方RadioGroup
                int curt = web_content.getScrollY();
                if (curt - preScrollY > 5) {
                    radiogroup.setVisibility(View.GONE);
                } else if (curt - preScrollY <= -5) {
                    details_jbxx.setChecked(false);
                    details_jbxx.setTextColor(Color.parseColor("#000000"));
                    radiogroup.setVisibility(View.VISIBLE);
                }
                preScrollY = curt;
                return false;
            }
        });
        // GBK is the default encoding for page content that declares none.
        web_content.getSettings().setDefaultTextEncodingName("gbk");
        web_content.getSettings().setJavaScriptEnabled(true);
        // 将LocalStorage功能打开
        web_content.getSettings().setDomStorageEnabled(true);
        bt_hbsq = (ImageButton) findViewById(R.id.bt_hbsq);
        // The "visible" extra hides the underwriting button when true; by default it is shown.
        if (visible) {
            bt_hbsq.setVisibility(View.GONE);
        } else {
            bt_hbsq.setVisibility(View.VISIBLE);

        }
        // The touch listener reads radiogroup and details_jbxx only when touched, so looking them
        // up after installing it is enough.
        radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
        details_jbxx = (RadioButton) findViewById(R.id.details_jbxx);

    }

    private void inititem() {
        bt_back.setOnClickListener(this);
        bt_hbsq.setOnClickListener(this);
    }

    /**
     * Positions from the launching list, -1 when not given; passed back to HomeActivity on the
     * back button and to Examine_activity.
     */
    private int qingdan_position = -1;
    private int zancun_position = -1;

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.bt_back:// 返回
                // HomeActivity.num selects which fragment's static first-load flags to set before
                // returning. For num 1 this sets Home_Qiangdan_fragment.isFirstPort to false,
                // whereas the hardware back key sets it to true.
                if (HomeActivity.num == 1) {
                    Home_Qiangdan_fragment.isFirstPortTmp = true;
                    Home_Qiangdan_fragment.isFirstPort = false;
                    Home__Zancun_fragment.isFirstPortTmp = false;
                } else if (HomeActivity.num == 2) {
                    Home__Zancun_fragment.isFirstPortTmp = true;
                    Home__Zancun_fragment.isFirstPort = true;
                    Home_Qiangdan_fragment.isFirstPortTmp = false;
                } else if (HomeActivity.num == 3) {
                    Home__Zancun_fragment.isFirstPortTmp = false;
                    Home_Qiangdan_fragment.isFirstPortTmp = false;
                }
                intent = new Intent(DetailsActivity.this, HomeActivity.class);
                Bundle homebuddle = new Bundle();
                homebuddle.putInt("qingdan_position", qingdan_position);
                homebuddle.putInt("zancun_position", zancun_position);
                homebuddle.putInt("HomeActivityNum", HomeActivity.num);
                intent.putExtras(homebuddle);
                // REORDER_TO_FRONT brings an existing HomeActivity forward instead of creating
                // one; finish then removes this screen from the stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
                break;
            case R.id.bt_hbsq:// 核保申请
                // Forwards the requisition and department codes, with daihe fixed to true,
                // isqiangdan to "1" and visible to false whatever this screen received. This
                // activity is not finished, so it stays on the stack.
                intent = new Intent(DetailsActivity.this, Examine_activity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Requisition", requisition);
                bundle.putString("dptCde", dptCde);
                bundle.putString("dptCde_New", dptCde_New);
                bundle.putBoolean("daihe", true);
                bundle.putString("queryType", queryType);
                bundle.putString("isqiangdan", "1");
                bundle.putBoolean("visible", false);
                bundle.putInt("qingdan_position", qingdan_position);
                bundle.putInt("zancun_position", zancun_position);
                intent.putExtras(bundle);
                Log.e("审批", "审批" + queryType);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (HomeActivity.num == 1) {
                Home_Qiangdan_fragment.isFirstPortTmp = true;
                Home_Qiangdan_fragment.isFirstPort = true;
                Home__Zancun_fragment.isFirstPortTmp = false;
            } else if (HomeActivity.num == 2) {
                Home__Zancun_fragment.isFirstPortTmp = true;
                Home__Zancun_fragment.isFirstPort = true;
                Home_Qiangdan_fragment.isFirstPortTmp = false;
            } else if (HomeActivity.num == 3) {
                Home__Zancun_fragment.isFirstPortTmp = false;
                Home_Qiangdan_fragment.isFirstPortTmp = false;
            }
            Intent intent = new Intent(DetailsActivity.this, HomeActivity.class);
            Bundle homebuddle = new Bundle();
            homebuddle.putInt("HomeActivityNum", HomeActivity.num);
            intent.putExtras(homebuddle);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Uses available() on a fresh stream as the byte count, which for a regular file is its
     * remaining length. A missing file is created empty and 0 is returned; I/O errors propagate to
     * the caller.
     */
    public double getFileSizes(File f) throws Exception {// 返回文件大小（MB），文件不存在时创建空文件
        double s = 0;
        if (f.exists()) {
            FileInputStream fis = null;

            fis = new FileInputStream(f);

            s = fis.available();
            fis.close();
            // The size is bytes / 1048576 (1024 * 1024), unrounded, so any non-empty file
            // counts as present. For example, 524288 bytes gives 0.5.
            s = (double) s / 1048576;
        } else {
            f.createNewFile();
            System.out.println("文件不存在");
        }
        return s;
    }

    /**
     * Returns 1 when the path stored at numb is null or empty and 0 otherwise; an index outside
     * imageUrls throws.
     */
    private int getIdentify(int numb) {// 根据影像存放的路径，判断此影像是否已下载完成
        if (imageUrls.get(numb) == null || "".equals(imageUrls.get(numb))) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 根据申请单明细整理影像列表，缺失的影像开始下载，并刷新页面
     */
    private void getData() {
        // Both lists are cleared so that a rebuild does not append after entries from an earlier
        // detail.
        imageUrls.clear();
        iUrls.clear();

        image = reqDetail.getRequisition().getRequisitionDetail().getImageInfoList();
        if (!"".equals(image) && image != null) {
            for (int j = 0; j < image.size(); j++) {
                // The expected local copy is named by the image id with a .jpg suffix in the
                // internal files folder.
                file = new File(getFilesDir() + "/underwriting/" + ((ImageInfo) image.get(j)).getCimgId().toString()
                        + ".jpg");
                try {
                    ImageUrl iUs = new ImageUrl();
                    iUs.setUrl(((ImageInfo) image.get(j)).getCimgFileNme());
                    // exists() is checked first, so getFileSizes is reached only for existing
                    // files and never creates one here; a zero-byte file counts as missing and is
                    // downloaded again.
                    if (file.exists() && getFileSizes(file) > 0) {
                        // Urltext is built under external storage while imageUrls uses the
                        // internal files directory.
                        iUs.setUrltext(Environment.getExternalStorageDirectory().getPath() + "/underwriting/"
                                + ((ImageInfo) image.get(j)).getCimgId() + ".jpg");
                        imageUrls.add(getFilesDir() + "/underwriting/" + ((ImageInfo) image.get(j)).getCimgId()
                                + ".jpg");
                    } else {
                        Log.e("URL", "URL=" + ((ImageInfo) image.get(j)).getRemoteThumbnailFillPath().toString()
                                .substring(0, 5));
                        // The scheme is chosen by the first five characters: exactly "https" uses
                        // DownFileHttps, anything else DownFileHttp. A path shorter than five
                        // characters throws, and the catch below skips that image.
                        if (((ImageInfo) image.get(j)).getRemoteThumbnailFillPath().toString().substring(0, 5)
                                .equals("https")) {
                            DownLoader.getDownLoader(this).DownFileHttps(
                                    ((ImageInfo) image.get(j)).getRemoteThumbnailFillPath().toString(),
                                    ((ImageInfo) image.get(j)).getCimgId().toString(), new DownLoader.Iresponse() {
                                        // Each finished download reloads the page, so one reload
                                        // happens per downloaded image.
                                        @Override
                                        public void response(String s) {
                                            Log.e("下载了https", "下载了https");
                                            initweb();
                                        }
                                    });
                        } else {
                            DownLoader.getDownLoader(this).DownFileHttp(
                                    ((ImageInfo) image.get(j)).getRemoteThumbnailFillPath().toString(),
                                    ((ImageInfo) image.get(j)).getCimgId().toString(), new DownLoader.Iresponse() {
                                        @Override
                                        public void response(String s) {
                                            Log.e("下载了http", "下载了http");
                                            initweb();
                                        }
                                    });
                        }
                        // Entries are added even while the download is pending, keeping list index
                        // j equal to image index j for the page and the viewer.
                        iUs.setUrltext(Environment.getExternalStorageDirectory().getPath() + "/underwriting/"
                                + ((ImageInfo) image.get(j)).getCimgId() + ".jpg");
                        imageUrls.add(getFilesDir() + "/underwriting/" + ((ImageInfo) image.get(j)).getCimgId()
                                + ".jpg");
                    }
                    iUrls.add(iUs);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

        }
        initweb();
        Log.i("下载了---", "@@@@" + gson.toJson(reqDetail.getRequisition()));
        // Same JSON as the value initweb computed just above.
        webresource = gson.toJson(reqDetail.getRequisition());
        // Logged with the name "RequisitionDetail" plus isqiangdan, the current time and true,
        // matching the success report in getDetail.
        new BaseReportApi(this, "RequisitionDetail" + isqiangdan, System.currentTimeMillis(), true);

    }

    /**
     * Inner task that fetches the detail from the server: onPreExecute shows the loading dialog,
     * doInBackground builds and posts the request, and onPostExecute handles the reply on the UI
     * thread.
     */
    class getDetail extends AsyncTask<Void, Void, String> {
        ReqRequisitionDetail rd = new ReqRequisitionDetail();
        BasePacket bp = new BasePacket();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            onStartLoadingDialog(DetailsActivity.this, "正在加载,请耐心等待");
        }

        @Override
        protected String doInBackground(Void... params) {
            // The request is filled on the background thread from fields set in finbyid, which
            // must already have run.
            rd.setQueryType(queryType);
            rd.setAccount(BaseConfig.account);
            rd.setCmd(Cmd.RequisitionDetail.toString());
            // Only these listed fields of the requisition are copied into the request object.
            RequisitionNew requisitionNew = new RequisitionNew();
            requisitionNew.setNamt(requisition.getNamt());
            requisitionNew.setTinsrncEndTm(requisition.getTinsrncEndTm());
            requisitionNew.setNprm(requisition.getNprm());
            requisitionNew.setCprodName(requisition.getCprodName());
            requisitionNew.setPublicSigns(requisition.getPublicSigns());
            requisitionNew.setUndrLevel(requisition.getUndrLevel());
            requisitionNew.setUndrLevelName(requisition.getUndrLevelName());
            requisitionNew.setCappTyp(requisition.getCappTyp());
            requisitionNew.setActionTm(requisition.getActionTm());
            requisitionNew.setOrderId(requisition.getOrderId());
            requisitionNew.setTaskId(requisition.getTaskId());
            requisitionNew.setCdptCde(requisition.getCdptCde());
            requisitionNew.setCmodelNme(requisition.getCmodelNme());
            requisitionNew.setTinsrncBgnTm(requisition.getTinsrncBgnTm());
            requisitionNew.setCownerNme(requisition.getCownerNme());
            requisitionNew.setStatus(requisition.getStatus());
            requisitionNew.setCplateNo(requisition.getCplateNo());
            requisitionNew.setRequisitionFlag(requisition.getRequisitionFlag());
            rd.setRequisition(requisitionNew);
            rd.setOrderId(requisition.getOrderId());
            bp.setPayload(rd);
            Log.e("申请单明细", "https://server.example:6918/UnderwritingApp/underwriting?req=" + bp.toJson());
            // A null reply is treated in onPostExecute as a network timeout.
            return HttpClient.getInstance().postRequest("https://server.example:6918/UnderwritingApp/underwriting", bp);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result == null) {
                new AlertDialog.Builder(DetailsActivity.this).setTitle("提示").setMessage("网络超时，请稍后再试！")
                        .setPositiveButton("确定", null).show();
                // The loading dialog is closed on every reply path except the one where the packet
                // result is not "true".
                onStopLoadingDialog();
            } else {
                Log.e("result", "result=" + result);
                onStopLoadingDialog();
                BasePacket basePacket = BasicController.execute(result);
                // BasicController turns the raw reply into a packet; only a result of exactly
                // "true" is parsed further, anything else shows a service error and reports false.
                if (basePacket.getResult().equals("true")) {
                    ReqDetail rt = gson.fromJson(basePacket.getPayload().toString(), ReqDetail.class);
                    // Status "0" shows the server's message and reports false; "1" rebuilds the
                    // images; any other status, or a null status, is not handled here.
                    if (rt.getResultStatus().equals("0")) {
                        new AlertDialog.Builder(DetailsActivity.this).setTitle("提示").setMessage(rt.getResultMsg())
                                .setPositiveButton("确定", null).show();
                        new BaseReportApi(DetailsActivity.this, "RequisitionDetail" + isqiangdan,
                                System.currentTimeMillis(), false);
                    } else if (rt.getResultStatus().equals("1")) {
                        // Rebuilds both lists from the fetched detail, step for step like getData,
                        // so the same index and download rules apply.
                        imageUrls.clear();
                        iUrls.clear();

                        image = rt.getRequisition().getRequisitionDetail().getImageInfoList();
                        if (!"".equals(image) && image != null) {
                            for (int j = 0; j < image.size(); j++) {
                                file = new File(getFilesDir() + "/underwriting/"
                                        + ((ImageInfo) image.get(j)).getCimgId().toString() + ".jpg");

                                try {
                                    ImageUrl iUs = new ImageUrl();
                                    iUs.setUrl(((ImageInfo) image.get(j)).getCimgFileNme());
                                    if (file.exists() && getFileSizes(file) > 0) {
                                        iUs.setUrltext(Environment.getExternalStorageDirectory().getPath()
                                                + "/underwriting/" + ((ImageInfo) image.get(j)).getCimgId() + ".jpg");
                                        imageUrls.add(getFilesDir() + "/underwriting/"
                                                + ((ImageInfo) image.get(j)).getCimgId() + ".jpg");
                                    } else {
                                        Log.e("URL", "URL=" + ((ImageInfo) image.get(j)).getRemoteThumbnailFillPath()
                                                .toString().substring(0, 5));
                                        if (((ImageInfo) image.get(j)).getRemoteThumbnailFillPath().toString()
                                                .substring(0, 5).equals("https")) {
                                            DownLoader.getDownLoader(DetailsActivity.this).DownFileHttps(
                                                    ((ImageInfo) image.get(j)).getRemoteThumbnailFillPath().toString(),
                                                    ((ImageInfo) image.get(j)).getCimgId().toString(),
                                                    new DownLoader.Iresponse() {
                                                        @Override
                                                        public void response(String s) {
                                                            Log.e("下载了https", "下载了https");
                                                            initweb();
                                                        }
                                                    });
                                        } else {
                                            DownLoader.getDownLoader(DetailsActivity.this).DownFileHttp(
                                                    ((ImageInfo) image.get(j)).getRemoteThumbnailFillPath().toString(),
                                                    ((ImageInfo) image.get(j)).getCimgId().toString(),
                                                    new DownLoader.Iresponse() {
                                                        @Override
                                                        public void response(String s) {
                                                            Log.e("下载了http", "下载了http");
                                                            initweb();
                                                        }
                                                    });
                                        }

                                        iUs.setUrltext(Environment.getExternalStorageDirectory().getPath()
                                                + "/underwriting/" + ((ImageInfo) image.get(j)).getCimgId() + ".jpg");
                                        imageUrls.add(getFilesDir() + "/underwriting/"
                                                + ((ImageInfo) image.get(j)).getCimgId() + ".jpg");
                                    }
                                    iUrls.add(iUs);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }

                        }
                        // Reloads the page; webresource is updated only afterwards, so this load
                        // can still push the previous JSON if it finishes first.
                        initweb();
                        Log.i("下载了---", "@@@@" + gson.toJson(rt.getRequisition()));
                        webresource = gson.toJson(rt.getRequisition());
                        new BaseReportApi(DetailsActivity.this, "RequisitionDetail" + isqiangdan,
                                System.currentTimeMillis(), true);
                    }
                } else {
                    new BaseReportApi(DetailsActivity.this, "RequisitionDetail" + isqiangdan,
                            System.currentTimeMillis(), false);
                    new AlertDialog.Builder(DetailsActivity.this).setTitle("提示").setMessage("服务异常，请稍后再试！")
                            .setPositiveButton("确定", null).show();
                }

            }
        }
    }

    /**
     * Inner task that posts a monitoring record named "UnderwritingHandle" with the current time,
     * status, result1 and cundrMrk; its reply is only checked, never used.
     */
    class getReportApi extends AsyncTask<Void, Void, String> {
        Gson gson = new Gson();
        ReqApi rlq = new ReqApi();
        BasePacket bp = new BasePacket();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            rlq.setCmd(Cmd.ReportApi.toString());
            rlq.setDatetime(GetDate.getStartDate());
            rlq.setApi_name("UnderwritingHandle");
            rlq.setT1(System.currentTimeMillis());
            rlq.setAgreeOrRefus(cundrMrk);
            rlq.setStatus(status);
            rlq.setResult(result1);
            bp.setPayload(rlq);
            Log.e("接口运行监控", "https://server.example:6918/mamApp/mdr?req=" + bp.toJson());
            return HttpClient.getInstance().postRequest("https://server.example:6918/mamApp/mdr", bp);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("接口运行监控", "接口运行监控" + result);
            // A null reply shows the timeout dialog; a packet result of "true" is only logged, and
            // any other result shows the service-error dialog.
            if (result == null) {

                new AlertDialog.Builder(DetailsActivity.this).setTitle("提示").setMessage("网络超时，请稍后再试！")
                        .setPositiveButton("确定", null).show();
            } else {
                BasePacket basePacket = BasicController.execute(result);
                if (basePacket.getResult().equals("true")) {
                    Log.e("接口运行监控成功", "接口运行监控成功");

                } else {
                    new AlertDialog.Builder(DetailsActivity.this).setTitle("提示").setMessage("服务异常，请稍后再试！")
                            .setPositiveButton("确定", null).show();
                }

            }
        }
    }

}
