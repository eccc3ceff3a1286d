/*
 * Lets the user approve or reject the requisition passed in the launching intent, with a written
 * opinion that can be typed or taken from five preset rows. Either button sets the decision mark
 * and, given a non-empty opinion, starts getDispose, which posts an UnderwritingHandle request
 * while a loading dialog shows. Its response fills the shared fields isSuccess, status and
 * result1. A handler then starts getReportApi 200 ms later, which sends a ReportApi record of that
 * outcome. Only when that report succeeds and the handling also did does startAciVitys set static
 * flags on the two home fragments and open HomeActivity.
 */
package com.syvovia.underwriting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syvovia.underwriting.fragment.Home_Qiangdan_fragment;
import com.syvovia.underwriting.fragment.Home__Zancun_fragment;
import com.syvovia.underwriting.model.ReqApi;
import com.syvovia.underwriting.model.ReqUnderwritingHandle;
import com.syvovia.underwriting.model.Requisition;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BaseConfig;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;
import com.syvovia.underwriting.result.ReqDetail;
import com.syvovia.underwriting.util.LocalStorageKeeper;

public class Examine_activity extends Activity_Base implements View.OnClickListener {
    private TextView tv_1, tv_2, tv_3, tv_4, tv_5;
    private Button btn_jujue,btn_tongyi;
    private EditText et_shuru;
    private ImageView im_1, im_2, im_3, im_4, im_5;
    private RelativeLayout rl_shenhe1, rl_shenhe2, rl_shenhe3, rl_shenhe4, rl_shenhe5;
    private ImageButton imb_back;
    private String dptCde,dptcode_New,subCdptCde;
    private Requisition requisition;
    private String queryType; //根据dyemian判断是从哪个页面的
    /**
     * Position of the requisition in the list that opened this screen, or -1 when the extra is
     * absent; startAciVitys checks qingdan_position before zancun_position.
     */
    private int qingdan_position = -1;
    private int zancun_position = -1;
    /**
     * Written by getDispose.onPostExecute and read by getReportApi; stays false unless the server
     * answers with status 1.
     */
    private Boolean isSuccess=false;
    private String status;
    private Boolean result1;
    /**
     * Decision mark sent with both the handling request and the report. It is A for approve; for
     * reject it is C on oldWebService requisitions and B otherwise.
     */
    private String cundrMrk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.examine_activity);
        initbayid();
        initenabled();
        // Department code used for the handling request on requisitions not flagged oldWebService.
        dptcode_New=LocalStorageKeeper.readString(this,"dptCde_New");
        subCdptCde=LocalStorageKeeper.readString(this,"dptCde");
    }
    private void initbayid() {
        Intent intent = getIntent();
        dptCde = intent.getStringExtra("dptCde");
        queryType = intent.getStringExtra("queryType");
        qingdan_position=intent.getIntExtra("qingdan_position",-1);
        zancun_position=intent.getIntExtra("zancun_position",-1);
        Log.e("Dyemian", queryType + "");
        // The reject button and the handling task both dereference this requisition, so the
        // launching intent has to supply it.
        requisition = (Requisition) intent.getSerializableExtra("Requisition");

        imb_back = (ImageButton) findViewById(R.id.imb_back);
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        tv_5 = (TextView) findViewById(R.id.tv_5);

        im_1 = (ImageView) findViewById(R.id.im_1);
        im_2 = (ImageView) findViewById(R.id.im_2);
        im_3 = (ImageView) findViewById(R.id.im_3);
        im_4 = (ImageView) findViewById(R.id.im_4);
        im_5 = (ImageView) findViewById(R.id.im_5);
        rl_shenhe1 = (RelativeLayout) findViewById(R.id.rl_shenhe1);
        rl_shenhe2 = (RelativeLayout) findViewById(R.id.rl_shenhe2);
        rl_shenhe3 = (RelativeLayout) findViewById(R.id.rl_shenhe3);
        rl_shenhe4 = (RelativeLayout) findViewById(R.id.rl_shenhe4);
        rl_shenhe5 = (RelativeLayout) findViewById(R.id.rl_shenhe5);
        et_shuru = (EditText) findViewById(R.id.et_shuru);
        et_shuru.clearFocus();
        btn_jujue = (Button) findViewById(R.id.btn_jujue);
        btn_tongyi = (Button) findViewById(R.id.btn_tongyi);

    }


    private void initenabled() {
        imb_back.setOnClickListener(this);
        rl_shenhe1.setOnClickListener(this);
        rl_shenhe2.setOnClickListener(this);
        rl_shenhe3.setOnClickListener(this);
        rl_shenhe4.setOnClickListener(this);
        rl_shenhe5.setOnClickListener(this);
        et_shuru.setOnClickListener(this);
        btn_jujue.setOnClickListener(this);
        btn_tongyi.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imb_back:
                finish();
                break;
            // Each preset row shows only its own check image and copies its text into the opinion
            // box, where the text can still be edited.
            case R.id.rl_shenhe1:
                im_1.setVisibility(View.VISIBLE);
                im_2.setVisibility(View.GONE);
                im_3.setVisibility(View.GONE);
                im_4.setVisibility(View.GONE);
                im_5.setVisibility(View.GONE);
                et_shuru.setText(tv_1.getText());
                break;
            case R.id.rl_shenhe2:
                im_1.setVisibility(View.GONE);
                im_2.setVisibility(View.VISIBLE);
                im_3.setVisibility(View.GONE);
                im_4.setVisibility(View.GONE);
                im_5.setVisibility(View.GONE);
                et_shuru.setText(tv_2.getText());
                break;
            case R.id.rl_shenhe3:
                im_1.setVisibility(View.GONE);
                im_2.setVisibility(View.GONE);
                im_3.setVisibility(View.VISIBLE);
                im_4.setVisibility(View.GONE);
                im_5.setVisibility(View.GONE);
                et_shuru.setText(tv_3.getText());
                break;
            case R.id.rl_shenhe4:
                im_1.setVisibility(View.GONE);
                im_2.setVisibility(View.GONE);
                im_3.setVisibility(View.GONE);
                im_4.setVisibility(View.VISIBLE);
                im_5.setVisibility(View.GONE);
                et_shuru.setText(tv_4.getText());
                break;
            case R.id.rl_shenhe5:
                im_1.setVisibility(View.GONE);
                im_2.setVisibility(View.GONE);
                im_3.setVisibility(View.GONE);
                im_4.setVisibility(View.GONE);
                im_5.setVisibility(View.VISIBLE);
                et_shuru.setText(tv_5.getText());
                break;
            // Tapping the box clears every check mark, so no preset shows as chosen while the user
            // types.
            case R.id.et_shuru:
                im_1.setVisibility(View.GONE);
                im_2.setVisibility(View.GONE);
                im_3.setVisibility(View.GONE);
                im_4.setVisibility(View.GONE);
                im_5.setVisibility(View.GONE);
                break;
            case R.id.btn_jujue:
                if("oldWebService".equals(requisition.getRequisitionFlag())){
                    cundrMrk="C";
                }else{
                    cundrMrk="B";
                }
                // The request is sent only with a non-empty opinion; an empty box shows a prompt
                // and nothing else happens.
                if (("").equals(et_shuru.getText().toString()) || et_shuru.getText().toString() == null) {
                    new AlertDialog.Builder(this).setTitle("提示").setMessage("请输入填写审批意见!").setPositiveButton("确定", null).show();
                } else {
                    // A new task is created on every click, since an AsyncTask instance can be
                    // executed only once.
                    new getDispose().execute((Void) null);
                }
                break;
            case R.id.btn_tongyi:
                cundrMrk="A";
                if (("").equals(et_shuru.getText().toString()) || et_shuru.getText().toString() == null) {
                    new AlertDialog.Builder(this).setTitle("提示").setMessage("请输入意见").setPositiveButton("确定", null).show();
                } else {
                    new getDispose().execute((Void) null);
                }
                break;
        }
    }

    //处理
    class getDispose extends AsyncTask<Void, Void, String> {
        Gson gson = new Gson();
        ReqUnderwritingHandle rd = new ReqUnderwritingHandle();
        BasePacket bp = new BasePacket();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            onStartLoadingDialog(Examine_activity.this, "正在核保...");
        }

        @Override
        protected String doInBackground(Void... voids) {
            rd.setAccount(BaseConfig.account);
            rd.setSubCdptCde(dptCde);
            rd.setCmd(Cmd.UnderwritingHandle.toString());
            rd.setOrderId(requisition.getOrderId());
            rd.setCundrMrk(cundrMrk);
            rd.setCundrOpn(et_shuru.getText().toString());
            rd.setIsReinsure(BaseConfig.isReinSure);
            rd.setRequisitionFlag(requisition.getRequisitionFlag());
            // This replaces the department code set above: dptCde from the intent for
            // oldWebService requisitions, otherwise the stored dptCde_New value.
            if("oldWebService".equals(requisition.getRequisitionFlag())){
                rd.setSubCdptCde(dptCde);
            }else{
                rd.setSubCdptCde(dptcode_New);
            }
            bp.setPayload(rd);
            Log.e("oye", rd.getIsReinsure() + "=====");
            Log.e("核保处理", "https://api.example:6918/UnderwritingApp/underwriting?req=" + bp.toJson());
            return HttpClient.getInstance().postRequest("https://api.example:6918/UnderwritingApp/underwriting", bp);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e("result", "result:=" + s);
            // A null response means the request failed or timed out; in that case no report is
            // sent.
            if (s == null) {
                new AlertDialog.Builder(Examine_activity.this).setTitle("提示").setMessage("网络超时，请稍后再试！").setPositiveButton("确定", null).show();
                onStopLoadingDialog();
            } else {
                onStopLoadingDialog();
                BasePacket bp = BasicController.execute(s);
                if (bp.getResult().equals("true")) {
                    ReqDetail rt = gson.fromJson(bp.getPayload().toString(), ReqDetail.class);
                    // Status 0 shows the server's message and sends a failed report; status 1
                    // records the requisition's new status as a success. Any other status sends no
                    // report and shows nothing, with the loading dialog already closed.
                    if (rt.getResultStatus().equals("0")) {
                        new AlertDialog.Builder(Examine_activity.this).setTitle("提示").setMessage(rt.getResultMsg()).setPositiveButton("确定", null).show();
                        //失败执行接口
                        status = "";
                        result1 = false;
                        isSuccess=false;
                        // The report is posted 200 ms later through the main-thread handler, so
                        // the second task is started from the UI thread.
                        handler.postDelayed(run, 200);
                    } else if (rt.getResultStatus().equals("1")) {
                        //成功执行接口
                        result1 = true;
                        status = rt.getRequisition().getStatus();
                        isSuccess=true;
                        handler.postDelayed(run, 200);
                    }

                } else {
                    //失败执行接口
                    status = "";
                    result1 = false;
                    isSuccess=false;
                    handler.postDelayed(run, 200);
                    // A packet whose result is not true still sends a failed report before the
                    // service error is shown.
                    new AlertDialog.Builder(Examine_activity.this).setTitle("提示").setMessage("服务异常，请稍后再试！").setPositiveButton("确定", null).show();
                }
            }
        }
    }
    /**
     * Created on the main thread together with the activity, so the posted run executes on that
     * thread.
     */
    Handler handler=new Handler();
    Runnable run=new Runnable() {
        @Override
        public void run() {
            new getReportApi().execute((Void) null);
        }
    };
    //接口
    class getReportApi extends AsyncTask<Void, Void, String> {
        Gson gson = new Gson();
        ReqApi rlq = new ReqApi();
        BasePacket bp = new BasePacket();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Reports the outcome of the UnderwritingHandle call: the mark, the resulting status
            // (empty on failure), the success flag and the current time in milliseconds.
            rlq.setCmd(Cmd.ReportApi.toString());
            rlq.setApi_name("UnderwritingHandle");
            rlq.setT1(System.currentTimeMillis());
            rlq.setAgreeOrRefus(cundrMrk);
            rlq.setStatus(status);
            rlq.setResult(result1);
            bp.setPayload(rlq);
            Log.e("接口运行监控", "https://api.example:6918/mamApp/mdr?req=" + bp.toJson());
            Log.e("oye", "接口运行监控---https://api.example:6918/mamApp/mdr?req=" + bp.toJson());
            Log.i("oye", "接口运行监控---"+"cundrMrk:"+cundrMrk+"     status:"+status+"  result1:"+String.valueOf(result1));
            return HttpClient.getInstance().postRequest("https://api.example:6918/mamApp/mdr", bp);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e("接口运行监控", "接口运行监控"+s);
            // A failed report shows a message but does not open the home screen, even when the
            // handling succeeded.
            if (s == null) {
                new AlertDialog.Builder(Examine_activity.this).setTitle("提示").setMessage("网络超时，请稍后再试！").setPositiveButton("确定", null).show();
            } else {
                BasePacket bp = BasicController.execute(s);
                if (bp.getResult().equals("true")) {
                    Log.e("接口运行监控成功","接口运行监控成功");
                    // The toast and navigation happen only when both the handling and its report
                    // succeeded; this activity is not finished here.
                    if(isSuccess){
                        Log.e("oye", "接口运行监控---"+"startAciVitys"+String.valueOf(isSuccess));
                        Toast("核保成功");
                        startAciVitys();
                    }

                } else {
                    //接口执行失败
                    new AlertDialog.Builder(Examine_activity.this).setTitle("提示").setMessage("服务异常，请稍后再试！").setPositiveButton("确定", null).show();
                }
            }
        }
    }
    private void startAciVitys() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("queryType",queryType);//根据dyemian判断是从哪个页面的
        // qingdan_position wins when both are set. A zero or positive index sets that fragment's
        // static flags, saves the requisition under its own key and clears the other fragment's
        // isFirstPortTmp.
        if(qingdan_position!=-1 && qingdan_position>=0){
            Home_Qiangdan_fragment.isFirstPort=false;
            Home_Qiangdan_fragment.isFirstPortTmp=true;
            LocalStorageKeeper.keepSerializable(this,"qingdan_requisition",requisition);
            Home__Zancun_fragment.isFirstPortTmp=false;
        }else if(zancun_position!=-1 && zancun_position>=0){
            Home__Zancun_fragment.isFirstPort=false;
            Home__Zancun_fragment.isFirstPortTmp=true;
            LocalStorageKeeper.keepSerializable(this,"zancun_requisition",requisition);
            Home_Qiangdan_fragment.isFirstPortTmp=false;
        }
        // With neither position set, HomeActivity opens with only queryType and no fragment flags
        // are changed.
        startActivity(intent);
    }
}
