/*
 * Shows a pull-to-refresh list of requisitions that can be claimed, filtered in place by owner
 * name or plate number, and opens the detail screen after a successful claim. onCreateView and
 * getDb resolve the current department code from stored login data, and onResume calls reload,
 * which starts the getQiangdan task to fetch the list. The task fills the static requisitionList
 * and broadcasts its size under ACTION_NAME. Tapping a row stores the row in requisitionTmp and
 * positionTmp, then getDetail sends the claim request. The level popup stores the chosen level
 * codes that getQiangdan reads on its next run.
 */
package com.syvovia.underwriting.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.syvovia.underwriting.CityActivity;
import com.syvovia.underwriting.DetailsActivity;
import com.syvovia.underwriting.R;
import com.syvovia.underwriting.adapter.PopWindow_Adapter;
import com.syvovia.underwriting.adapter.Qiangdan_adapter;
import com.syvovia.underwriting.model.EmpDptVO;
import com.syvovia.underwriting.model.LevelCode;
import com.syvovia.underwriting.model.ReqListRequisition;
import com.syvovia.underwriting.model.ReqRequisitionDetail;
import com.syvovia.underwriting.model.Requisition;
import com.syvovia.underwriting.model.RequisitionNew;
import com.syvovia.underwriting.model.EmpDptList;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BaseConfig;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;
import com.syvovia.underwriting.refresh.SwipeRefreshLayout;
import com.syvovia.underwriting.result.ReqDetail;
import com.syvovia.underwriting.result.ReqQiangdan;
import com.syvovia.underwriting.util.BaseDb;
import com.syvovia.underwriting.util.BaseFragment;
import com.syvovia.underwriting.util.BaseReportApi;
import com.syvovia.underwriting.util.GetDate;
import com.syvovia.underwriting.util.LocalStorageKeeper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class Home_Qiangdan_fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        SwipeRefreshLayout.OnLoadListener, View.OnClickListener {

    /**
     * Action of every count broadcast sent here; the count travels as a string extra named
     * "listsize", and "0" is sent when the list is empty.
     */
    private static final String ACTION_NAME = "com.syvovia.underwriting";
    /**
     * Department list parsed from the "login1" stored value; onCreateView and getDb remove entries
     * whose level is set, so this object changes after parsing.
     */
    private EmpDptList empDptInfo;
    private ListView lv;
    private RelativeLayout rl_heart;
    private LinearLayout search;
    private EditText et_search;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * When true, getQiangdan.onPreExecute shows the refresh spinner; load sets it to false for the
     * load-more path.
     */
    private boolean isRefresh = true;
    private ReqQiangdan reqQiangdanResult;
    private Button bt_jgcx;
    /**
     * True while no search text is active; refresh() only refetches when it is true, and load()
     * picks its handler message from it.
     */
    private boolean refresh = true;
    private View view;
    private Qiangdan_adapter adapter;
    private RelativeLayout rl_jibie;
    private ImageButton ib_exitend;
    private TextView tv_jibie;
    /**
     * Full list from the last successful fetch; it is static, so every instance of this fragment
     * shares it and it outlives the view.
     */
    private static List<Requisition> requisitionList = new ArrayList<>();
    private boolean parseBoolean;
    private String orderId;
    private String dptCde_New;
    private String dptcode;
    private String readString;
    private Home_Qiangdan_fragment base1;
    /**
     * Tracks whether the level popup is open so a second tap on rl_jibie closes it; the popup's
     * dismiss listener and item click reset it.
     */
    public static boolean isShowPopup = false;//控制开关
    /**
     * Read by onResume; reload sets it to false before that check runs.
     */
    public static boolean isFirstPort = true;
    public static boolean isFirstPortTmp = true;
    private PopupWindow mPopupWindow = null;
    private ArrayAdapter<CharSequence> province_adapter;
    private String dptLevelTmp;
    private String dptcodename;
    /**
     * Level choices parsed from the "login2" stored value; showPopWindow only builds the popup
     * when this is non-null.
     */
    private LevelCode levelcode;
    private String LevelCde;
    /**
     * Row chosen by the last list tap; getDetail reads it on its background thread and again in
     * onPostExecute, so it must be set before the task starts.
     */
    private Requisition requisitionTmp;
    private int pst;
    private PopupWindow popupWindow;
    private DisplayMetrics dm;
    private Gson gson = new Gson();
    private ArrayList<EmpDptVO> twoTite;
    /**
     * Rows matching the current search text; static and cleared on every text change, so it only
     * holds the latest filter result.
     */
    private static List<Requisition> list = new ArrayList<>();
    /**
     * Row index passed to DetailsActivity as "qingdan_position"; it is the index in whichever list
     * the adapter showed when the row was tapped.
     */
    private int positionTmp = -1;
    private ImageView im_jibie;

    /**
     * Runs on the main thread so background code can stop the SwipeRefreshLayout indicators; what
     * 1 shows the end-of-list toast and stops loading, and what 2 stops both refreshing and
     * loading.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    Toast.makeText(mContext, "已是最后一条", Toast.LENGTH_SHORT)
                            .show();
                    swipeRefreshLayout.setLoading(false);
                    break;

                case 2:
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setLoading(false);
                    break;
            }
        }
    };

    @SuppressLint("ValidFragment")
    public Home_Qiangdan_fragment(Context context) {
        super(context);
        mContext = context;
    }

    public Home_Qiangdan_fragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When the no-argument constructor was used, mContext is still null here, so the hosting
        // activity is used instead.
        if (mContext == null) {
            mContext = getActivity();
        }

        // Records whether this call created the view; the search watcher is attached only in that
        // case.
        boolean inflated = view == null;
        if (view == null) {
            view = inflater.inflate(R.layout.home_qiangdan_fragment, null);
        }
        // A cached view may still be attached to the container of an earlier call; a View can have
        // only one parent, so it is removed before being returned again.
        ViewGroup vGroup = (ViewGroup) view.getParent();
        if (vGroup != null) {
            vGroup.removeView(view);
        }
        bt_jgcx = (Button) view.findViewById(R.id.bt_jgcx);
        lv = (ListView) view.findViewById(R.id.lv);
        rl_heart = (RelativeLayout) view.findViewById(R.id.rl_heart);
        search = (LinearLayout) view.findViewById(R.id.search);
        et_search = (EditText) view.findViewById(R.id.et_search);
        rl_jibie = (RelativeLayout) view.findViewById(R.id.rl_jibie);
        tv_jibie = (TextView) view.findViewById(R.id.tv_jibie);
        im_jibie = (ImageView) view.findViewById(R.id.im_jibie);
        et_search.setText("");
        ib_exitend = (ImageButton) view.findViewById(R.id.ib_exitend);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        // Stored login data is JSON; an empty or missing value leaves empDptInfo and levelcode as
        // they were.
        String s = BaseDb.getIntance(mContext).getValue("login1");
        if (s != null && !"".equals(s)) {
            empDptInfo = gson.fromJson(s, EmpDptList.class);
        }

        String level = BaseDb.getIntance(mContext).getValue("login2");
        if (level != null && !"".equals(level)) {
            levelcode = gson.fromJson(level, LevelCode.class);
        }

        dptcode = LocalStorageKeeper.readString(mContext, "dptCde");
        dptCde_New = LocalStorageKeeper.readString(mContext, "dptCde_New");

        twoTite = new ArrayList<EmpDptVO>();

        String dpName;
        boolean isNew = false;
        // With no old-style department code stored, the new-style code is used and the match below
        // compares each entry's DptCde_New instead of DptCde.
        if (TextUtils.isEmpty(dptcode)) {
            dptcode = dptCde_New;
            isNew = true;
        }

        if (empDptInfo != null) {
            if (dptcode != null && !"".equals(dptcode)) {
                // Finds the stored department in the list and shows its name on the button; if
                // nothing matches, the button text stays unchanged.
                for (int i = 0; i < empDptInfo.getU().size(); i++) {
                    if (isNew) {
                        dpName = empDptInfo.getU().get(i).getDptCde_New();
                    } else {
                        dpName = empDptInfo.getU().get(i).getDptCde();
                    }
                    if (dpName.equals(dptcode)) {
                        bt_jgcx.setText(empDptInfo.getU().get(i).getDptNme());
                        break;
                    }
                }
            } else {
                //判断层级是否为空
                for (int i = 0; i < empDptInfo.getU().size(); i++) {
                    dptLevelTmp = empDptInfo.getU().get(i).getDptLevel();
                    if (empDptInfo.getU().get(i).getDptLevel() != null) {
                        twoTite.add(empDptInfo.getU().get(i));
                        empDptInfo.getU().remove(i);
                        i--;
                    }
                }

                if (twoTite != null && twoTite.size() > 0) {
                    EmpDptVO temp = new EmpDptVO();
                    // Bubble sort of twoTite by DptCde ascending; a swap copies the five fields
                    // between the two entries instead of swapping the list items. Example: codes
                    // "0200" and "0100" swap, leaving "0100" first.
                    for (int i = twoTite.size() - 1; i > 0; i--) {//表示循环的次数
                        for (int j = 0; j < i; j++) {//相邻两个比较
                            if (twoTite.get(j).getDptCde().compareTo(twoTite.get(j + 1).getDptCde()) > 0) {
                                temp.setDptCde(twoTite.get(j).getDptCde());
                                temp.setDptLevel(twoTite.get(j).getDptLevel());
                                temp.setDptNme(twoTite.get(j).getDptNme());
                                temp.setIsTite(twoTite.get(j).getIsTite());
                                temp.setDptCde_New(twoTite.get(j).getDptCde_New());

                                twoTite.get(j).setDptCde(twoTite.get(j + 1).getDptCde());
                                twoTite.get(j).setDptLevel(twoTite.get(j + 1).getDptLevel());
                                twoTite.get(j).setDptNme(twoTite.get(j + 1).getDptNme());
                                twoTite.get(j).setIsTite(twoTite.get(j + 1).getIsTite());
                                twoTite.get(j).setDptCde_New(twoTite.get(j + 1).getDptCde_New());

                                twoTite.get(j + 1).setDptCde(temp.getDptCde());
                                twoTite.get(j + 1).setDptLevel(temp.getDptLevel());
                                twoTite.get(j + 1).setDptNme(temp.getDptNme());
                                twoTite.get(j + 1).setIsTite(temp.getIsTite());
                                twoTite.get(j + 1).setDptCde_New(temp.getDptCde_New());
                            }
                        }
                    }
                }
                // The lowest-coded department becomes the default: its name goes on the button and
                // its old and new codes become the ones sent in list requests.
                if (twoTite.size() > 0) {
                    bt_jgcx.setText(twoTite.get(0).getDptNme());
                    dptcode = twoTite.get(0).getDptCde();
                    dptCde_New = twoTite.get(0).getDptCde_New();
                }
            }
        }

        isRefresh = true;
        initview();
        inititem();
        // The cached view keeps its watcher, so it is added only when the view is inflated.
        if (inflated) et_search.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 这里的s表示输入框中的内容
                list.clear();//清空之前保存的list值
                if (s != null && !"".equals(s.toString())) {
                    for (Requisition req : requisitionList) {
                        // Reads as (owner name contains s) or (plate contains s), since && binds
                        // tighter than ||; a null field just fails its half. Example: "A1" matches
                        // plate "XA123".
                        if (req.getCownerNme() != null && req.getCownerNme().indexOf(s.toString()) >= 0 || req.getCplateNo() != null && req.getCplateNo().indexOf(s.toString()) >= 0) {
                            list.add(req);
                            adapter = new Qiangdan_adapter(mContext, list);
                            lv.setAdapter(adapter);
                        }
                    }

                    // Built again after the loop so an empty result still shows an empty list
                    // rather than the previous rows.
                    adapter = new Qiangdan_adapter(mContext, list);
                    lv.setAdapter(adapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            if (list.get(position) != null) {
                                positionTmp = position;
                                requisitionTmp = list.get(position);
                            }
                            new getDetail().execute((Void) null);
                        }
                    });
                    // While a filter is active, pull-to-refresh only stops the spinner instead of
                    // refetching, so the filtered rows are not overwritten.
                    refresh = false;
                } else {
                    // Empty text restores the full list and re-enables refetching on pull.
                    adapter = new Qiangdan_adapter(mContext, requisitionList);
                    lv.setAdapter(adapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            positionTmp = position;
                            requisitionTmp = requisitionList.get(position);
                            new getDetail().execute((Void) null);
                        }
                    });
                    refresh = true;
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field holds text.
                int textLength = et_search.getText().length();
                if (textLength > 0) {
                    ib_exitend.setVisibility(View.VISIBLE);
                } else {
                    ib_exitend.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    /**
     * Clears the search field first, which goes through the watcher and restores the full list,
     * then reloads the department and fetches with the spinner on. Setting isFirstPort to false
     * and isFirstPortTmp to true steers the checks in onResume.
     */
    public void reload() {
        et_search.setText("");
        getDb();
        isRefresh = true;
        isFirstPort = false;
        isFirstPortTmp = true;
        new getQiangdan().execute((Void) null);
    }

    /**
     * Same department resolution as onCreateView, except that when no code was stored the chosen
     * default codes are also written back to LocalStorageKeeper, so later calls take the
     * stored-code branch.
     */
    public void getDb() {
        super.onStart();
        String s = BaseDb.getIntance(mContext).getValue("login1");
        if (s != null && !"".equals(s)) {
            empDptInfo = gson.fromJson(s, EmpDptList.class);
        }

        String level = BaseDb.getIntance(mContext).getValue("login2");
        if (level != null && !"".equals(level)) {
            levelcode = gson.fromJson(level, LevelCode.class);
        }

        dptcode = LocalStorageKeeper.readString(mContext, "dptCde");
        dptCde_New = LocalStorageKeeper.readString(mContext, "dptCde_New");

        twoTite = new ArrayList<EmpDptVO>();

        String dpName;
        boolean isNew = false;
        if (TextUtils.isEmpty(dptcode)) {
            dptcode = dptCde_New;
            isNew = true;
        }

        if (empDptInfo != null) {
            if (dptcode != null && !"".equals(dptcode)) {
                for (int i = 0; i < empDptInfo.getU().size(); i++) {
                    if (isNew) {
                        dpName = empDptInfo.getU().get(i).getDptCde_New();
                    } else {
                        dpName = empDptInfo.getU().get(i).getDptCde();
                    }
                    // dpName comes from the entry's old or new code, chosen by isNew, and is
                    // compared against whichever code was loaded into dptcode.
                    if (dpName.equals(dptcode)) {
                        bt_jgcx.setText(empDptInfo.getU().get(i).getDptNme());
                        break;
                    }
                }
            } else {
                //判断层级是否为空
                for (int i = 0; i < empDptInfo.getU().size(); i++) {
                    dptLevelTmp = empDptInfo.getU().get(i).getDptLevel();
                    if (empDptInfo.getU().get(i).getDptLevel() != null) {
                        twoTite.add(empDptInfo.getU().get(i));
                        empDptInfo.getU().remove(i);
                        i--;
                    }
                }

                if (twoTite != null && twoTite.size() > 0) {
                    EmpDptVO temp = new EmpDptVO();
                    for (int i = twoTite.size() - 1; i > 0; i--) {//表示循环的次数
                        for (int j = 0; j < i; j++) {//相邻两个比较
                            if (twoTite.get(j).getDptCde().compareTo(twoTite.get(j + 1).getDptCde()) > 0) {
                                temp.setDptCde(twoTite.get(j).getDptCde());
                                temp.setDptLevel(twoTite.get(j).getDptLevel());
                                temp.setDptNme(twoTite.get(j).getDptNme());
                                temp.setIsTite(twoTite.get(j).getIsTite());
                                temp.setDptCde_New(twoTite.get(j).getDptCde_New());

                                twoTite.get(j).setDptCde(twoTite.get(j + 1).getDptCde());
                                twoTite.get(j).setDptLevel(twoTite.get(j + 1).getDptLevel());
                                twoTite.get(j).setDptNme(twoTite.get(j + 1).getDptNme());
                                twoTite.get(j).setIsTite(twoTite.get(j + 1).getIsTite());
                                twoTite.get(j).setDptCde_New(twoTite.get(j + 1).getDptCde_New());

                                twoTite.get(j + 1).setDptCde(temp.getDptCde());
                                twoTite.get(j + 1).setDptLevel(temp.getDptLevel());
                                twoTite.get(j + 1).setDptNme(temp.getDptNme());
                                twoTite.get(j + 1).setIsTite(temp.getIsTite());
                                twoTite.get(j + 1).setDptCde_New(temp.getDptCde_New());
                            }
                        }
                    }
                }
                if (twoTite.size() > 0) {
                    bt_jgcx.setText(twoTite.get(0).getDptNme());
                    dptcode = twoTite.get(0).getDptCde();
                    dptCde_New = twoTite.get(0).getDptCde_New();
                }
                // The codes are saved inside the no-stored-code branch even when twoTite is empty,
                // in which case the values read earlier are written back unchanged.
                LocalStorageKeeper.keepString(mContext, "dptCde", dptcode);
                LocalStorageKeeper.keepString(mContext, "dptCde_New", dptCde_New);
            }
        }
    }

    private void initview() {

        // The same fragment handles pull-to-refresh (onRefresh), load-more (onLoad) and the three
        // clickable views.
        swipeRefreshLayout.setOnRefreshListener(this);

        swipeRefreshLayout.setOnLoadListener(this);

        ib_exitend.setOnClickListener(this);
        rl_jibie.setOnClickListener(this);
        bt_jgcx.setOnClickListener(this);
    }

    private void inititem() {
        // Default row listener: positions index the last server result, which getQiangdan copied
        // into requisitionList in the same order; the search watcher replaces this listener once
        // text changes.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (reqQiangdanResult.getRequisitionList().get(position) != null) {
                    positionTmp = position;
                    requisitionTmp = reqQiangdanResult.getRequisitionList().get(position);
                }

                // Skips the claim request when the fragment is no longer attached, because
                // getDetail starts an activity from its result.
                if (isAdded()) {
                    new getDetail().execute((Void) null);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // 跳转到机构选择
            case R.id.bt_jgcx:
                intent.setClass(mContext, CityActivity.class);
                // Asks CityActivity to open in city-selection mode; the chosen department is read
                // from storage when this fragment resumes.
                intent.putExtra("isxzcs", true);
                startActivity(intent);
                break;

            // 级别选择弹窗
            case R.id.rl_jibie:
                // Tapping the level row toggles the popup; opening it also switches the arrow
                // icon, and the dismiss listener switches it back.
                if (isShowPopup) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    isShowPopup = false;
                } else {
                    showPopWindow(mContext);
                    isShowPopup = true;
                    im_jibie.setImageResource(R.drawable.ico_shouqi2x);
                }
                break;

            // 清空车主或车牌号筛选
            case R.id.ib_exitend:
                // Clearing the text triggers the watcher, which restores the full list and refresh
                // mode.
                et_search.setText("");
                ib_exitend.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload() clears the search, reloads the department, starts a list request and sets
        // isFirstPort to false before the checks below run.
        reload();

        // Because reload has just set isFirstPort to false, only the second branch can run here,
        // and only when the shared list already holds rows.
        if (isFirstPortTmp) {
            if (isFirstPort) {
                isRefresh = true;
                new getQiangdan().execute((Void) null);
            } else {
                if (requisitionList.size() > 0) {
                    // Row saved under "qingdan_requisition" is dropped from the shared list; the
                    // first row with the same owner name is removed.
                    Requisition requisition = LocalStorageKeeper.requisition(mContext, "qingdan_requisition");
                    if (requisition != null) {
                        for (int i = 0; i < requisitionList.size(); i++) {
                            Requisition requisitionTmp = requisitionList.get(i);
                            if (TextUtils.equals(requisitionTmp.getCownerNme(), requisition.getCownerNme())) {
                                requisitionList.remove(i);
                                if (list.size() > 0) {
                                    // Removal from the filtered list uses equals on the stored
                                    // object, so whether it finds a row depends on how Requisition
                                    // defines equality.
                                    list.remove(requisition);
                                }
                                et_search.setText("");//EditText置空
                                break;
                            }
                        }
                    }
                    // The current adapter is notified and the new count broadcast before a second
                    // fetch starts, so listeners see the reduced count first.
                    adapter.notifyDataSetChanged();
                    Intent mIntent = new Intent(ACTION_NAME);
                    mIntent.putExtra("listsize", requisitionList.size() > 0 ? requisitionList.size() + "" : "0");
                    mContext.sendBroadcast(mIntent);

                    isRefresh = true;
                    new getQiangdan().execute((Void) null);
                }
            }
        }
    }

    /**
     * Sends the current count as a sticky broadcast, so a receiver registered later still gets the
     * last value, then refetches with the spinner.
     */
    public void getNum() {
        Intent mIntent = new Intent(ACTION_NAME);
        mIntent.putExtra("listsize", requisitionList.size() > 0 ? requisitionList.size() + "" : "0");
        mContext.sendStickyBroadcast(mIntent);
        isRefresh = true;
        new getQiangdan().execute((Void) null);
    }

    /**
     * Pull-to-refresh refetches only when no filter is active; otherwise message 2 just stops the
     * indicators.
     */
    public void refresh() {
        if (refresh) {
            isRefresh = true;
            new getQiangdan().execute((Void) null);
        } else {
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * Load-more does not fetch a further page: with no filter it reports the end of the list
     * (message 1), with a filter it stops the indicators (message 2). The work runs on a new
     * thread and reaches the UI only through handler.
     */
    private void load() {
        new Thread(new Runnable() {

            public void run() {

                try {
                    isRefresh = false;
                    if (refresh) {
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(2);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    public EditText getEt_search() {
        return et_search;
    }

    public void setEt_search(EditText et_search) {
        this.et_search = et_search;
    }

    @Override
    public void onLoad() {
        load();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    public void showPopWindow(Context context) {
        // Builds the level popup from levelcode and marks which entry is selected before display.
        View vPopWindow = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.list_layout, null, false);

        ListView lv_jt = (ListView) vPopWindow.findViewById(R.id.lv_list);

        if (levelcode != null) {
            String levelCde_New = LocalStorageKeeper.readString(mContext, "levelCde_New");
            String codes = LocalStorageKeeper.readString(mContext, "code");

            // With no level saved yet, the second level is preselected when there are at least
            // two, otherwise the first. Example: three levels mark index 1.
            if (TextUtils.isEmpty(levelCde_New) && TextUtils.isEmpty(codes)) {
                if (levelcode.getLeve().size() >= 2) {
                    levelcode.getLeve().get(1).setIsSelecp(true);
                } else {
                    levelcode.getLeve().get(0).setIsSelecp(true);
                }
            } else {
                // Otherwise the first entry whose new code equals the saved new code, or which has
                // no new code and whose old code equals the saved old code, is marked; an entry
                // lacking both codes is unmarked and the loop goes on.
                for (int i = 0; i < levelcode.getLeve().size(); i++) {
                    if (!TextUtils.isEmpty(levelcode.getLeve().get(i).getLevelCde_New())) {//判断新树是否为空
                        if (levelcode.getLeve().get(i).getLevelCde_New().equals(levelCde_New)) {//对比新树是否相同
                            levelcode.getLeve().get(i).setIsSelecp(true);
                            break;
                        }
                    } else {//新树为空
                        if (!TextUtils.isEmpty(levelcode.getLeve().get(i).getLevelCde())) {//判断老树是否为空
                            if (levelcode.getLeve().get(i).getLevelCde().equals(codes)) {//对比老树是否相同
                                levelcode.getLeve().get(i).setIsSelecp(true);
                                break;
                            }
                        } else {
                            levelcode.getLeve().get(i).setIsSelecp(false);
                        }
                    }
                }
            }

            final PopWindow_Adapter pa = new PopWindow_Adapter(mContext, levelcode.getLeve());
            lv_jt.setAdapter(pa);

            // Width is 280 pixels and height wraps the list; the final true makes the popup
            // focusable, so it takes touches and closes when touched outside.
            mPopupWindow = new PopupWindow(vPopWindow, 280,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
            mPopupWindow.setBackgroundDrawable(cd);
            // Dims the host activity window to 40% opacity while the popup is open; the dismiss
            // listener and the item click restore it to 1.
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = 0.4f;
            ((Activity) mContext).getWindow().setAttributes(lp);

            //设置触摸外面时消失
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Shown after 100 ms below rl_heart, offset horizontally by BaseConfig.width.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mPopupWindow.showAsDropDown(rl_heart, BaseConfig.width, 0);
                }
            }, 100);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // 在dismiss中恢复透明度
                public void onDismiss() {
                    im_jibie.setImageResource(R.drawable.ico_xiala2x);
                    isShowPopup = false;
                    WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                    lp.alpha = 1f;
                    ((Activity) mContext).getWindow().setAttributes(lp);
                }
            });
            // 点击PopWindow中某项触发事件
            lv_jt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // Saves both the old and new code of the tapped level, since getQiangdan reads
                    // both from storage when it builds the request.
                    String code = levelcode.getLeve().get(position).getLevelCde();
                    String code_New = levelcode.getLeve().get(position).getLevelCde_New();
                    LocalStorageKeeper.keepString(mContext, "code", code);//将当前级别的code保存
                    LocalStorageKeeper.getInstance(mContext).keepStringNew("levelCde_New", code_New);
                    Log.e("级别code", "点击事件：code: " + code + " \n    :code_New：" + code_New);
                    // Only the tapped entry stays selected, so the next time the popup opens it is
                    // marked again.
                    for (int i = 0; i < levelcode.getLeve().size(); i++) {
                        if (i == position) {
                            levelcode.getLeve().get(i).setIsSelecp(true);
                        } else {
                            levelcode.getLeve().get(i).setIsSelecp(false);
                        }
                    }
                    pa.notifyDataSetChanged();
                    isShowPopup = false;
                    im_jibie.setImageResource(R.drawable.ico_xiala2x);//图片切换为向上向下
                    isRefresh = true;
                    // Refetches with the new level unless a search filter is active, in which case
                    // refresh() only stops the indicators.
                    refresh();
                    WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                    lp.alpha = 1f;
                    ((Activity) mContext).getWindow().setAttributes(lp);
                    mPopupWindow.dismiss();
                }
            });
        }
    }

    // 抢单详情
    class getDetail extends AsyncTask<Void, Void, String> {

        Gson gson = new Gson();
        ReqRequisitionDetail requisitionDetailRequest = new ReqRequisitionDetail();
        BasePacket detailPacket = new BasePacket();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            onStartLoadingDialog(mContext, "抢单中，请稍等...");
        }

        @Override
        protected String doInBackground(Void... integer) {
            String new_flage = requisitionTmp.getRequisitionFlag();
            // Rows flagged "newWebService" are queried with type "BLX", all others with "BX"; the
            // same choice is passed on to DetailsActivity.
            if ("newWebService".equals(new_flage)) {
                requisitionDetailRequest.setQueryType("BLX");
            } else {
                requisitionDetailRequest.setQueryType("BX");
            }

            requisitionDetailRequest.setAccount(BaseConfig.account);
            requisitionDetailRequest.setCmd(Cmd.RequisitionDetail.toString());
            // Copies the selected row field by field into the request object, with the order id
            // also set on the outer request.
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
            requisitionDetailRequest.setRequisition(requisitionNew);
            requisitionDetailRequest.setOrderId(requisitionTmp.getOrderId());
            detailPacket.setPayload(requisitionDetailRequest);
            Log.e("申请单明细", "https://app.example:6918/UnderwritingApp/underwriting?req=" + detailPacket.toJson());
            // Runs on the background thread; a null result is treated as a timeout in
            // onPostExecute.
            return HttpClient.getInstance().postRequest("https://app.example:6918/UnderwritingApp/underwriting", detailPacket);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The loading dialog is closed on the null, status "0", status "1" and failed-packet
            // paths.
            if (result == null) {
                new AlertDialog.Builder(mContext).setTitle("提示")
                        .setMessage("网络超时，请稍后再试！").setPositiveButton("确定", null)
                        .show();
                onStopLoadingDialog();
            } else {
                Log.e("result", "result=" + result);
                BasePacket basePacket = BasicController.execute(result);
                // BasicController unwraps the response packet; its result must be the string
                // "true" before the payload is parsed as ReqDetail.
                if (basePacket.getResult().equals("true")) {
                    ReqDetail rt = gson.fromJson(basePacket.getPayload().toString(), ReqDetail.class);
                    // Status "0" means the claim was refused: the server's message is shown and a
                    // failed call is reported through BaseReportApi.
                    if (rt.getResultStatus().equals("0")) {
                        onStopLoadingDialog();
                        new AlertDialog.Builder(mContext).setTitle("提示").setMessage(rt.getResultMsg()).setPositiveButton("确定", null).show();

                        new BaseReportApi(mContext, "RequisitionDetail1", System.currentTimeMillis(), false);
                    } else if (rt.getResultStatus().equals("1")) {
                        Toast.makeText(mContext, "抢单成功!", Toast.LENGTH_SHORT).show();

                        Log.e("oye", "???  " + rt.getRequisition().getIsReinsure() + " ????");

                        Intent intent = new Intent(mContext, DetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("qingdan_position", positionTmp);
                        bundle.putSerializable("Requisition", rt.getRequisition());
                        // The reinsurance flag is also kept in BaseConfig, a static field that
                        // other screens can read.
                        BaseConfig.isReinSure = rt.getRequisition().getIsReinsure();
                        // The department codes and query type go along so the detail screen can
                        // query in the same department tree as this list.
                        bundle.putString("dptCde", dptcode);
                        bundle.putString("dptCde_New", dptCde_New);
                        bundle.putBoolean("daihe", true);
                        if ("newWebService".equals(requisitionTmp.getRequisitionFlag()) && !TextUtils.isEmpty(requisitionTmp.getRequisitionFlag())) {
                            bundle.putString("queryType", "BLX");
                        } else {
                            bundle.putString("queryType", "BX");
                        }
                        bundle.putString("isqiangdan", "1");
                        bundle.putBoolean("visible", false);
                        bundle.putSerializable("rt", rt);
                        intent.putExtras(bundle);
                        onStopLoadingDialog();
                        startActivity(intent);//进入申请单详情
                    }
                } else {
                    onStopLoadingDialog();
                    new BaseReportApi(mContext, "RequisitionDetail1", System.currentTimeMillis(), false);

                    new AlertDialog.Builder(mContext).setTitle("提示")
                            .setMessage("服务异常，请稍后再试！").setPositiveButton("确定", null)
                            .show();
                }
            }
        }
    }

    // 请求抢单清单
    class getQiangdan extends AsyncTask<Void, Void, String> {

        ReqListRequisition listRequest = new ReqListRequisition();
        BasePacket listPacket = new BasePacket();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Spinner is shown only for a full refresh; the load-more path clears isRefresh first.
            if (isRefresh) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }

        @Override
        protected String doInBackground(Void... integer) {
            try {
                // The old level code is read from the "code" key; the new one is read through the
                // LocalStorageKeeper instance created on the line after it.
                String code = LocalStorageKeeper.readString(mContext, "code");

                LocalStorageKeeper.getInstance(mContext);
                String leaveCode_new = LocalStorageKeeper.readStringNew("levelCde_New");
                Log.e("级别code", "网络请求：code: " + code + " leaveCode_new：" + leaveCode_new);
                // The date range runs from 00:00:00 on GetDate's first day to 23:59:59 on its last
                // day.
                listRequest.setStartDate(GetDate.getFirstDay() + " 00:00:00");
                listRequest.setEndDate(GetDate.getLastDay() + " 23:59:59");
                listRequest.setSubCdptCde(dptcode);
                listRequest.setDptCde_New(dptCde_New);
                listRequest.setAccount(BaseConfig.account);
                listRequest.setCmd(Cmd.ListRequisition.toString());

                // A saved old code of "1" is sent as an empty level code, any other as is, and the
                // new code is always sent alongside; with no old code, level codes are set only
                // when a new code exists, otherwise the request carries none.
                if (!TextUtils.isEmpty(code)) {
                    if (code.equals("1")) {
                        listRequest.setLevelCde("");
                    } else {
                        listRequest.setLevelCde(code);
                    }
                    listRequest.setLevelCde_New(leaveCode_new);
                    Log.e("级别code", "网络请求：code isEmpty: " + code + " leaveCode_new：" + leaveCode_new);
                } else {
                    Log.e("级别code", "网络请求：code notEmpty: " + code + " leaveCode_new：" + leaveCode_new);
                    if (!TextUtils.isEmpty(leaveCode_new)) {
                        listRequest.setLevelCde(code);
                        listRequest.setLevelCde_New(leaveCode_new);
                    }
                }

                listPacket.setPayload(listRequest);
                Log.e("清单list", "https://app.example:6918/UnderwritingApp/underwriting?req=" + listPacket.toJson());
                return HttpClient.getInstance().postRequest("https://app.example:6918/UnderwritingApp/underwriting",
                        listPacket);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only after an exception; LevelCde is not assigned anywhere in this class, so
            // onPostExecute receives null and shows the timeout dialog.
            return LevelCde;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!isRefresh) {
                handler.sendEmptyMessage(0);
            }

            // On a null result both indicators are stopped here, so the list stays as it was
            // before the request.
            if (result == null) {
                new AlertDialog.Builder(mContext).setTitle("提示")
                        .setMessage("网络超时，请稍后再试！").setPositiveButton("确定", null)
                        .show();
                onStopLoadingDialog();
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setLoading(false);
            } else {
                BasePacket basePacket = BasicController.execute(result);
                if (basePacket.getResult().equals("true")) {
                    reqQiangdanResult = gson.fromJson(basePacket.getPayload().toString(), ReqQiangdan.class);
                    // Status "0" broadcasts a count of "0" but does not clear requisitionList or
                    // the adapter.
                    if (reqQiangdanResult.getResultStatus().equals("0")) {
                        Intent mIntent = new Intent(ACTION_NAME);
                        mIntent.putExtra("listsize", "0");
                        mContext.sendBroadcast(mIntent);

                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setLoading(false);
                        onStopLoadingDialog();
                        new BaseReportApi(mContext, "ListRequisition", System.currentTimeMillis(), false);
                    } else if (reqQiangdanResult.getResultStatus().equals("1")) {
                        // Status "1" replaces the shared list; rows from the server are added in
                        // order, so list positions match reqQiangdanResult for the default click
                        // listener.
                        requisitionList.clear();
                        if (reqQiangdanResult.getRequisitionList() != null) {
                            requisitionList.addAll(reqQiangdanResult.getRequisitionList());

                            Intent mIntent = new Intent(ACTION_NAME);
                            // Count is sent as a string. Example: three rows broadcast "3", an
                            // empty list "0".
                            mIntent.putExtra("listsize", requisitionList.size() > 0 ? requisitionList.size() + "" : "0");

                            // A non-empty result gets a new adapter; an empty one only notifies
                            // the existing adapter, which is skipped when none exists yet.
                            if (requisitionList.size() > 0) {
                                adapter = new Qiangdan_adapter(mContext, requisitionList);
                                lv.setAdapter(adapter);
                            } else {
                                mIntent.putExtra("listsize", "0");
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            mContext.sendBroadcast(mIntent);
                        } else {
                            Intent mIntent = new Intent(ACTION_NAME);
                            mIntent.putExtra("listsize", "0");
                            mContext.sendBroadcast(mIntent);
                            // When the server sent no list at all, the adapter is created on first
                            // use so the now-empty shared list is shown.
                            if (adapter == null) {
                                adapter = new Qiangdan_adapter(mContext, requisitionList);
                                lv.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setLoading(false);
                        onStopLoadingDialog();
                        // Status "1" is reported to BaseReportApi as a successful call; status "0"
                        // and failed packets are reported as failures.
                        new BaseReportApi(mContext, "ListRequisition", System.currentTimeMillis(), true);
                    }
                } else {
                    new BaseReportApi(mContext, "ListRequisition", System.currentTimeMillis(), false);
                    onStopLoadingDialog();
                    new AlertDialog.Builder(mContext).setTitle("提示")
                            .setMessage("服务异常，请稍后再试！").setPositiveButton("确定", null)
                            .show();
                }
            }
        }
    }
}
