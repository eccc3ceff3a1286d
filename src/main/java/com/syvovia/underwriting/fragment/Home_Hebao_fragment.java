/*
 * Shows a paged, pull-to-refresh list of underwriting requisitions loaded from a remote service,
 * and opens a detail screen when a row is tapped. onCreateView, reload, onActivityResult and the
 * handler each start a getHebaoMessage task. That task builds a list request from the shared date
 * range, owner name, plate number, department codes and page fields, then appends rows to
 * requisitionList or replaces them. Refresh and load-more each start a short thread that only
 * resets these fields and posts message 0, so the actual fetch is started by the handler. A tapped
 * row is stored in requisitionTmp before getDetail reads it to request details and launch
 * DetailsActivity.
 */
package com.syvovia.underwriting.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.syvovia.underwriting.Date_queryActivity;
import com.syvovia.underwriting.DetailsActivity;
import com.syvovia.underwriting.HomeActivity;
import com.syvovia.underwriting.R;
import com.syvovia.underwriting.adapter.Hebao_adapter;
import com.syvovia.underwriting.model.ReqHistoryRequisitionList;
import com.syvovia.underwriting.model.ReqRequisitionDetail;
import com.syvovia.underwriting.model.Requisition;
import com.syvovia.underwriting.model.RequisitionNew;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BaseConfig;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;
import com.syvovia.underwriting.refresh.SwipeRefreshLayout;
import com.syvovia.underwriting.result.ReqDetail;
import com.syvovia.underwriting.result.ReqQiangdan;
import com.syvovia.underwriting.util.BaseFragment;
import com.syvovia.underwriting.util.BaseReportApi;
import com.syvovia.underwriting.util.GetDate;
import com.syvovia.underwriting.util.LocalStorageKeeper;

import java.util.ArrayList;

/**
 * 核保
 */
@SuppressLint("ValidFragment")
public class Home_Hebao_fragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnLoadListener, View.OnClickListener {

	private Home_Hebao_fragment base1;
	private SwipeRefreshLayout swipeRefreshLayout;
	private ListView lv_hb;
	private Button bt_hbdate;
	/**
	 * Backing list given to the adapter by reference; after the adapter exists, every change here
	 * must be followed by notifyDataSetChanged for the list view to show it.
	 */
	private ArrayList<Requisition> requisitionList = new ArrayList<Requisition>();
	private View view;
	private DisplayMetrics dm;
	private Hebao_adapter adapter = null;
	private ReqQiangdan rt;
	/**
	 * Dates without a time part; doInBackground appends " 00:00:00" to start and " 23:59:59" to
	 * end, and empty values fall back to GetDate's default range.
	 */
	private String start = "";
	private String end = "";
	private SharedPreferences sPreferences;
	/**
	 * One-based page number sent with each list request, with size fixed at 10 rows per page.
	 */
	private Integer index = 1;
	private Integer size = 10;
	/**
	 * True when a request should show the pull-down spinner in onPreExecute; load-more sets it
	 * false.
	 */
	private boolean isRefresh = true;
	private String cownerNme = "";
	private String cplateNo = "";
	private String dptcode;
	private String dptcode_New;
	/**
	 * When true, a successful list response replaces the rows instead of appending them.
	 */
	private boolean isclear = false;
	private Gson gson = new Gson();
	/**
	 * Row chosen most recently; getDetail reads it on its background thread and passes it on to
	 * DetailsActivity.
	 */
	private Requisition requisitionTmp;
	private String orderId;
	private int positionTmp = -1;
	/**
	 * Keeps the given context in mContext; with the no-argument constructor, mContext is filled
	 * from getActivity in onCreateView.
	 */
	public Home_Hebao_fragment(Context context) {
		super(context);
		mContext = context;
	
	}
	public Home_Hebao_fragment() {}

	/**
	 * Returns paging to the first page with the spinner enabled, but neither clears the list nor
	 * starts a fetch.
	 */
	public void resetPaging(){
		Log.e("resetPaging", "resetPaging");
		isRefresh = true;
		index = 1;
		
	}
	/**
	 * Empties the rows immediately and fetches page 1 with the new filters.
	 */
	public void reload(String start1, String end1,String cownerNme1, String cplateNo1) {
		Log.e("reload", "reload");
		requisitionList.clear();
		start = start1;
		end = end1;
		cownerNme = cownerNme1;
		cplateNo = cplateNo1;
		index = 1;
		isRefresh = true;
		new getHebaoMessage().execute();
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mContext == null) {
			mContext = getActivity();
		}
		// The view is inflated once and reused; if it is still attached to an earlier parent, it
		// is detached so the new container can add it.
		if(view == null) {
			view = inflater.inflate(R.layout.home_hebao_fragment, null);
		}
		ViewGroup vGroup = (ViewGroup)view.getParent();
		if (vGroup != null) {
			vGroup.removeView(view);
		}
		
		// Department codes are sent with every list request; onResume reads them again.
		dptcode = LocalStorageKeeper.readString(mContext,"dptCde");
		dptcode_New = LocalStorageKeeper.readString(mContext,"dptCde_New");
		sPreferences = mContext.getSharedPreferences("userMag", Context.MODE_PRIVATE);
		bt_hbdate = (Button) view.findViewById(R.id.bt_hbdate);
		lv_hb = (ListView) view.findViewById(R.id.lv_hb);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
		index = 1;
		// Filters are restored from the "userMag" preferences, defaulting to empty strings, which
		// selects the default date range.
		start = sPreferences.getString("start", "");
		end = sPreferences.getString("end", "");
		cownerNme = sPreferences.getString("cownerNme", "");
		cplateNo = sPreferences.getString("cplateNo", "");
		isRefresh = true;
		requisitionList.clear();
		// execute runs onPreExecute synchronously, and onPreExecute uses swipeRefreshLayout, so
		// the view lookups above must come first.
		new getHebaoMessage().execute();
		initview();
		inititem();
		return view;
	}


	private void initview() {
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setOnLoadListener(this);
		bt_hbdate.setOnClickListener(this);
	}

	private void inititem() {
		lv_hb.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// HomeActivity.isfragment is set false here and set true again after a query
				// screen returns filters.
				HomeActivity.isfragment=false;
				// If the row is null, requisitionTmp keeps the previously chosen row, so the
				// detail request is sent for that row.
				if(requisitionList.get(position)!=null){
					positionTmp = position;
					requisitionTmp = requisitionList.get(position);
				}
				new getDetail().execute();
			}
		});
	}

	/**
	 * Receives message 0 from the refresh and load threads and starts the list task on the
	 * handler's looper thread, not on those threads.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				new getHebaoMessage().execute();
				break;
			}
		}

	};

	class getHebaoMessage extends AsyncTask<Void, Void, String> {
		ReqHistoryRequisitionList rm = new ReqHistoryRequisitionList();
		BasePacket bp = new BasePacket();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(isRefresh){
				swipeRefreshLayout.setRefreshing(true);
			}
		}

		@Override
		protected String doInBackground(Void... params) {
			// Because && binds tighter than ||, the default range is used only when both values
			// are empty or both are null; any other mix uses start and end as given.
			if (("").equals(start) && ("").equals(end) || start == null && end == null) {
				rm.setStartDate(GetDate.getStartTheDate() + " 00:00:00");
				rm.setEndDate(GetDate.getEndTheDate() + " 23:59:59");
			} else {
				rm.setStartDate(start + " 00:00:00");
				rm.setEndDate(end + " 23:59:59");
			}
			// For example, index 3 with size 10 asks the server for the third page of ten rows.
			rm.setIndex(index);
			rm.setSize(size);
			rm.setCplateNo(cplateNo);
			rm.setCownerNme(cownerNme);
			rm.setDptCde_New(dptcode_New);
			rm.setSubCdptCde(dptcode);
			rm.setAccount(BaseConfig.account);
			rm.setCmd(Cmd.HistoryRequisitionList.toString());
			rm.setPolicyType("");
			bp.setPayload(rm);
			Log.e("申请单基本信息列表接口", "https://underwriting.example:6918/UnderwritingApp/underwriting?req="+bp.toJson());
			return HttpClient.getInstance().postRequest("https://underwriting.example:6918/UnderwritingApp/underwriting", bp);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A null response is treated as a timeout: both spinners stop and the rows are
			// emptied.
			if (result == null) {
				new AlertDialog.Builder(mContext).setTitle("提示").setMessage("网络超时，请稍后再试！").setPositiveButton("确定", null).show();
				onStopLoadingDialog();
				swipeRefreshLayout.setRefreshing(false);
				swipeRefreshLayout.setLoading(false);
				// A timed-out request empties the backing list, and the list view is told.
				requisitionList.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				Log.e("核保", "核保=" + result);
				// BasicController unpacks the envelope. Result "true" means the payload holds a
				// ReqQiangdan whose status "0" carries an error message and "1" carries rows. Any
				// other status runs neither branch.
				BasePacket bp = BasicController.execute(result);
				if ((bp.getResult()).equals("true")) {
					rt = gson.fromJson(bp.getPayload().toString(), ReqQiangdan.class);
					if (rt.getResultStatus().equals("0")) {
						new AlertDialog.Builder(mContext).setTitle("提示").setMessage(rt.getResultMsg()).setPositiveButton("确定", null).show();
						swipeRefreshLayout.setRefreshing(false);
						swipeRefreshLayout.setLoading(false);
						onStopLoadingDialog();
						// Each outcome constructs a BaseReportApi with the command name, the
						// current time and a success flag.
						new  BaseReportApi(mContext,"HistoryRequisitionList",System.currentTimeMillis(),false);
					} else if (rt.getResultStatus().equals("1")) {
						// After a refresh, isclear is true, so page 1 replaces the rows; load-more
						// sets it false, so page 2 lands after the first ten.
						if(isclear){
							requisitionList.clear();
						}
						if (rt.getRequisitionList() != null) {
							requisitionList.addAll(rt.getRequisitionList());
						}
						// The adapter is created and bound on the first successful response; later
						// responses only notify it.
						if (adapter == null) {
							adapter = new Hebao_adapter(mContext, requisitionList);
							lv_hb.setAdapter(adapter);
						} else {
							adapter.notifyDataSetChanged();
						}
						swipeRefreshLayout.setRefreshing(false);
						swipeRefreshLayout.setLoading(false);
						onStopLoadingDialog();
						new  BaseReportApi(mContext,"HistoryRequisitionList",System.currentTimeMillis(),true);
					}
				}else{
					new  BaseReportApi(mContext,"HistoryRequisitionList",System.currentTimeMillis(),false);
					onStopLoadingDialog();
					new AlertDialog.Builder(mContext).setTitle("提示").setMessage("服务异常，请稍后再试！").setPositiveButton("确定", null).show();
				}
			}

		}
	}

	/**
	 * 点击跳转到核保详情页面
	 */
	class getDetail extends AsyncTask<Void, Void, String> {
		/**
		 * Fetches details for requisitionTmp and, on success, opens DetailsActivity with both the
		 * row and the detail result.
		 */
		Gson gson = new Gson();
		ReqRequisitionDetail rd = new ReqRequisitionDetail();
		BasePacket bp = new BasePacket();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			onStartLoadingDialog(mContext, "正在获取详情...");
		}

		@Override
		protected String doInBackground(Void... params) {
			
			// The row's requisition flag picks query type "BPX" when it matches
			// BaseConfig.NEWWEB_SERVICE and "ZBX" otherwise.
			String requisitionFlag = requisitionTmp.getRequisitionFlag();
			if(BaseConfig.NEWWEB_SERVICE.equals(requisitionFlag)){
				rd.setQueryType("BPX");
			}else{
				rd.setQueryType("ZBX");
			}
			rd.setAccount(BaseConfig.account);
			rd.setCmd(Cmd.RequisitionDetail.toString());
			// Copies the row's fields into a RequisitionNew that is sent with the detail request.
			RequisitionNew requisitionNew = new RequisitionNew();
			requisitionNew.setNamt(requisitionTmp.getNamt());
			requisitionNew.setTinsrncEndTm(requisitionTmp.getTinsrncEndTm());
			requisitionNew.setNprm(requisitionTmp.getNprm());
			requisitionNew.setCprodName(requisitionTmp.getCprodName());
			requisitionNew.setPublicSigns(requisitionTmp.getPublicSigns());
			requisitionNew.setUndrLevel(requisitionTmp.getUndrLevel());
			requisitionNew.setUndrLevelName(requisitionTmp.getUndrLevelName());
			requisitionNew.setCappTyp(requisitionTmp.getCappTyp());
			requisitionNew.setActionTm(requisitionTmp.getActionTm());
			requisitionNew.setOrderId(requisitionTmp.getOrderId());
			requisitionNew.setTaskId(requisitionTmp.getTaskId());
			requisitionNew.setCdptCde(requisitionTmp.getCdptCde());
			requisitionNew.setCmodelNme(requisitionTmp.getCmodelNme());
			requisitionNew.setTinsrncBgnTm(requisitionTmp.getTinsrncBgnTm());
			requisitionNew.setCownerNme(requisitionTmp.getCownerNme());
			requisitionNew.setStatus(requisitionTmp.getStatus());
			requisitionNew.setCplateNo(requisitionTmp.getCplateNo());
			requisitionNew.setRequisitionFlag(requisitionTmp.getRequisitionFlag());
			rd.setRequisition(requisitionNew);
			rd.setOrderId(requisitionTmp.getOrderId());
			bp.setPayload(rd);
			Log.e("申请单明细", "https://underwriting.example:6918/UnderwritingApp/underwriting?req="+bp.toJson());
			return HttpClient.getInstance().postRequest("https://underwriting.example:6918/UnderwritingApp/underwriting", bp);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result == null) {
				new AlertDialog.Builder(mContext).setTitle("提示").setMessage("网络超时，请稍后再试！").setPositiveButton("确定", null).show();
				onStopLoadingDialog();
			} else {
				Log.e("result", "result=" + result);
				BasePacket bp = BasicController.execute(result);
				if ((bp.getResult()).equals("true")) {
					ReqDetail rt = gson.fromJson(bp.getPayload().toString(), ReqDetail.class);
					// Status "0" shows the server's message; status "1" opens the detail screen.
					if (rt.getResultStatus().equals("0")) {
						onStopLoadingDialog();
						new AlertDialog.Builder(mContext).setTitle("提示").setMessage(rt.getResultMsg()).setPositiveButton("确定", null).show();
						new  BaseReportApi(mContext,"RequisitionDetail1",System.currentTimeMillis(),false);
					} else if (rt.getResultStatus().equals("1")) {
						Intent it1 = new Intent(mContext, DetailsActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("Requisition", requisitionTmp);
						bundle.putBoolean("daihe", true);
						// queryType for the detail screen is chosen again from the flag, compared
						// with the literal "newWebService".
						if("newWebService".equals(requisitionTmp.getRequisitionFlag()) && !TextUtils.isEmpty(requisitionTmp.getRequisitionFlag())){
							bundle.putString("queryType", "BPX");
						}else{
							bundle.putString("queryType", "ZBX");
						}
						// Fixed extras for the detail screen: daihe true, isqiangdan "3" and
						// visible true.
						bundle.putString("isqiangdan", "3");
						bundle.putBoolean("visible", true);
						bundle.putSerializable("rt", rt);
						it1.putExtras(bundle);
						// The loading dialog is closed before the next screen is started.
						onStopLoadingDialog();
						startActivity(it1);
					}
				}else{
					onStopLoadingDialog();
					new  BaseReportApi(mContext,"RequisitionDetail1",System.currentTimeMillis(),false);
					new AlertDialog.Builder(mContext).setTitle("提示").setMessage("服务异常，请稍后再试！").setPositiveButton("确定", null).show();
				}
			}
		}
	}

	@Override
	public void onLoad() {
		load();

	}

	@Override
	public void onRefresh() {
		refresh();

	}

	/**
	 * Pull-down clears all filters and returns to page 1 with clearing on, so the list reloads the
	 * default date range; the fetch itself is started through the handler.
	 */
	private void refresh() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// 更新数据
					isRefresh = true;
					isclear = true;
					index = 1;
					start = "";
					end = "";
					cownerNme = "";
					cplateNo = "";
					handler.sendEmptyMessage(0);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).start();
	}

	/**
	 * Advances the page by one and appends the result; for example, after pages 1 and 2 are shown,
	 * index becomes 3.
	 */
	private void load() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// 加载数据
					isRefresh = false;
					isclear = false;
					index = index + 1;
					handler.sendEmptyMessage(0);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).start();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_hbdate:
			Intent intent = new Intent(mContext,Date_queryActivity.class);
			// Request code 1 is matched in onActivityResult.
			this.startActivityForResult(intent, 1);
			break;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Filters are applied only for request code 1, result code 1 and non-null data. The list
		// restarts at page 1 with clearing on, and Home_Qiangdan_fragment.isFirstPortTmp is reset.
		if(requestCode==1){
			if(resultCode==1){
				if(data!=null){
					start = data.getStringExtra("start");
					end = data.getStringExtra("end");
					cownerNme =data.getStringExtra("cownerNme");
					cplateNo = data.getStringExtra("cplateNo");
					HomeActivity.isfragment =true;
					requisitionList.clear();
					isRefresh = true;
					index = 1;
					isclear = true;
					Home_Qiangdan_fragment.isFirstPortTmp=false;
					new getHebaoMessage().execute();
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dropping the adapter makes the next successful fetch build and bind a new one.
		adapter=null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Department codes are read again on resume, so the next request uses the stored values
		// current at that time.
		dptcode = LocalStorageKeeper.readString(mContext,"dptCde");
		dptcode_New = LocalStorageKeeper.readString(mContext,"dptCde_New");
		
	}
}
