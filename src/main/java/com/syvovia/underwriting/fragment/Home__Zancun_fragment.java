/*
 * Shows the user's held requisitions in a swipe-menu list and fetches them from the underwriting
 * service. It filters them locally by owner name or plate number, opens a tapped row's details,
 * and releases a row through a swipe action with a typed opinion. Department and level codes come
 * from BaseDb and LocalStorageKeeper, and getZancunMessage sends them with each list request.
 * Fetched rows live in the static requisitionList and filtered rows in the static list; the search
 * text decides which one the adapter and handlers read. Each count change is broadcast as a string
 * under "zancunsize".
 */
package com.syvovia.underwriting.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.syvovia.underwriting.DetailsActivity;
import com.syvovia.underwriting.R;
import com.syvovia.underwriting.adapter.Zancun_adapter;
import com.syvovia.underwriting.model.EmpDptVO;
import com.syvovia.underwriting.model.LevelCode;
import com.syvovia.underwriting.model.ReqMyRequisitionList;
import com.syvovia.underwriting.model.ReqRelieveReceive;
import com.syvovia.underwriting.model.ReqRequisitionDetail;
import com.syvovia.underwriting.model.Requisition;
import com.syvovia.underwriting.model.RequisitionNew;
import com.syvovia.underwriting.model.EmpDptList;
import com.syvovia.underwriting.net.HttpClient;
import com.syvovia.underwriting.protocols.BaseConfig;
import com.syvovia.underwriting.protocols.BasePacket;
import com.syvovia.underwriting.protocols.BasicController;
import com.syvovia.underwriting.protocols.Cmd;
import com.syvovia.underwriting.refresh.SwipeMenu;
import com.syvovia.underwriting.refresh.SwipeMenuCreator;
import com.syvovia.underwriting.refresh.SwipeMenuItem;
import com.syvovia.underwriting.refresh.SwipeMenuLayout;
import com.syvovia.underwriting.refresh.SwipeMenuListView;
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

/**
 * The lint check for fragments with non-default constructors is silenced because
 * Home__Zancun_fragment(Context) exists. The class is also its own refresh, load and click
 * listener, and initview registers it for all three.
 */
@SuppressLint("ValidFragment")
public class Home__Zancun_fragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnLoadListener, View.OnClickListener {
    private Home__Zancun_fragment base1;
    /**
     * 暂存listView控件
     */
    private SwipeMenuListView lv;
    /**
     * The view is inflated once and kept across onCreateView calls, so the list, the search box
     * and the listeners attached to them survive when the fragment's view hierarchy is rebuilt.
     */
    private View view;
    /**
     * Action of every broadcast sent here; each carries the current row count under "zancunsize"
     * as a string, e.g. "3" for three rows and "0" for none.
     */
    private static final String ACTION_NAME = "com.syvovia.underwriting";
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * When true, getZancunMessage turns on the pull-to-refresh spinner in onPreExecute; reload,
     * refresh, onResume and getNum all set it true before starting a fetch, while load() sets it
     * false.
     */
    private boolean isRefresh = true;
    /**
     * True while the search box is empty and false while a filter is active. refresh() fetches
     * only when it is true, and load() uses it to choose between the end-of-list toast and just
     * stopping the indicators.
     */
    private boolean refresh = true;
    /**
     * listView的适配器
     */
    private Zancun_adapter adapter;

    private LinearLayout search;
    private EditText et_search;
    private ImageButton ib_exitend;
    /**
     * Parsed from the "login1" entry; the department scan removes every entry with a non-null
     * level from the list getU() returns and moves it into twoTite, so that list is changed in
     * place.
     */
    private EmpDptList employeeDpts;
    /**
     * Parsed from "login2"; getZancunMessage falls back to its entries for the level code when no
     * "code" value is stored.
     */
    private LevelCode levelcode;
    /**
     * Static, so every instance of this fragment shares it and it outlives the view. It holds the
     * last fetched rows and the full, unfiltered data that filtering and releasing work from.
     */
    private static ArrayList<Requisition> requisitionList = new ArrayList<Requisition>();
    /**
     * Static filter result rebuilt from requisitionList on each non-empty text change; while text
     * is present the item, menu and swipe handlers index into it instead of the full list.
     */
    private static ArrayList<Requisition> list = new ArrayList<Requisition>();
    private Gson gson = new Gson();
    /**
     * Static flag checked in onResume. When true, the next resume refetches the whole list. When
     * false, the row saved under "zancun_requisition" is first removed locally. reload() sets it back
     * to true.
     */
    public static boolean isFirstPort = true;
    /**
     * Outer gate checked in onResume: while it is false a resume neither fetches nor prunes
     * anything. reload() sets it back to true.
     */
    public static boolean isFirstPortTmp = true;
    /**
     * Last parsed list response. inititem's click handler and the unfiltered menu handler in
     * onCreateView read rows from its requisition list by position, so those positions line up
     * with requisitionList only while both hold the same rows.
     */
    private ReqQiangdan qiangdanResult;
    /**
     * 解除时填写的意见
     */
    private EditText txtchgedpay;
    /**
     * Department code sent as subCdptCde and handed to DetailsActivity; read from "dptCde" on each
     * resume, or taken from the first leveled department after ordering when nothing is stored.
     */
    private String dptcode;
    /**
     * Sent as dptCde_New with the list request; it comes from the same stored or derived source as
     * dptcode.
     */
    private String dptcode_New;
    private TextView tv_date;
    /**
     * Row last tapped. getDetail reads it on its worker thread, so a click handler has to set it
     * before getDetail starts.
     */
    private Requisition requisitionTmp;
    /**
     * Holds -1 until a row is tapped, then that row's position in whichever list the active click
     * handler reads; getDetail passes it on as "zancun_position".
     */
    private int positionTmp = -1;
    private String dptLevel;
    /**
     * Departments whose level is non-null, ordered by dptCde once the scan finishes; its first
     * entry supplies the default department codes.
     */
    private ArrayList<EmpDptVO> twoTite;
    private Button btnOk;
    private Button btnCancel;
    /**
     * orderId, taskId and position are set together by the release dialog's OK button and read by
     * getRelieve, which posts the first two and removes the row at position from requisitionList
     * on success.
     */
    private String orderId;
    private int position;
    private String taskId;

    /**
     * Built with the no-argument constructor, the handler binds to the looper of the thread that
     * creates the fragment, so the worker threads in refresh() and load() use it to reach
     * swipeRefreshLayout on the UI thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // 通过msg.what来区别不同消息。
            switch (msg.what) {
                // Sent by load() when no filter is active: the end-of-list toast is shown and only
                // the loading indicator is stopped.
                case 1:
                    Toast.makeText(mContext, "已是最后一条", Toast.LENGTH_SHORT)
                            .show();

                    swipeRefreshLayout.setLoading(false);

                    break;
                // Sent by refresh() and load() while a filter is active; both indicators stop and
                // no data is fetched.
                case 2:
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setLoading(false);

                    break;

            }
        }

        ;
    };

    /**
     * Needed so the system can recreate the fragment; mContext then stays null until onCreateView
     * fills it from getActivity().
     */
    public Home__Zancun_fragment() {

    }

    /**
     * Lets reload() and getDb() use mContext even if they run before onCreateView.
     */
    public Home__Zancun_fragment(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * 清空搜索框，重新读取部门信息并刷新暂存列表
     */
    public void reload() {
        // On a view that already has the search watcher, clearing the text runs its empty-text
        // branch, which restores the adapter over requisitionList and sets refresh back to true
        // before the new fetch starts.
        et_search.setText("");
        getDb();
        isRefresh = true;
        isFirstPort = true;
        // Reopening the onResume gate as well means the next resume also refetches, rather than
        // doing nothing.
        isFirstPortTmp = true;
        new getZancunMessage().execute();
    }

    /**
     * Re-reads department and level data and recomputes the default department codes with the same
     * scan and ordering as onCreateView, except that missing or empty stored entries are skipped
     * instead of parsed.
     */
    public void getDb() {
        super.onStart();

        Gson gson = new Gson();
        String s = BaseDb.getIntance(mContext).getValue("login1");
        Log.e("345", "345");
        // With no "login1" data, employeeDpts keeps whatever an earlier parse left in it.
        if (null != s && !"".equals(s)) {
            employeeDpts = gson.fromJson(s, EmpDptList.class);
        }

        String level = BaseDb.getIntance(mContext).getValue("login2");
        Log.e("level", level);
        if (null != level && !"".equals(level)) {
            levelcode = gson.fromJson(level, LevelCode.class);
            Log.e("level", levelcode.getLeve().size() + "");
        }
        // A stored "dptCde" takes precedence: the scan and ordering below run only when it is null
        // or empty.
        dptcode = LocalStorageKeeper.readString(mContext, "dptCde");
        dptcode_New = LocalStorageKeeper.readString(mContext, "dptCde_New");
        Log.i("oye", dptcode_New + "=dptcode_New");
        twoTite = new ArrayList<EmpDptVO>();
        if (null != employeeDpts) {
            if (null == dptcode || "".equals(dptcode)) {

                // Each entry with a non-null level is moved from the getU() list into twoTite.
                // After a removal i1 is decremented so the entry that shifted into slot i1 is
                // still checked. Example: [A(level), B(level), C(no level)] moves A, then B from
                // slot 0, and leaves [C].
                for (int i1 = 0; i1 < employeeDpts.getU().size(); i1++) {

                    dptLevel = employeeDpts.getU().get(i1).getDptLevel();
                    if (null != employeeDpts.getU().get(i1).getDptLevel()) {
                        twoTite.add(employeeDpts.getU().get(i1));
                        employeeDpts.getU().remove(i1);
                        i1--;
                    }
                }

                if (null != twoTite && twoTite.size() > 0) {
                    EmpDptVO temp = new EmpDptVO();
                    // Bubble sort by dptCde in ascending String order; each outer pass shrinks the
                    // range by one. An out-of-order pair is swapped by copying all five fields
                    // through temp, so the objects stay in their slots and only their contents
                    // move. Example: "30","10","20" becomes "10","20","30"; compareTo is lexical,
                    // so "9" sorts after "10".
                    for (int cde2 = (twoTite.size() - 1); cde2 > 0; cde2--) {
                        for (int cde1 = 0; cde1 < cde2; cde1++) {
                            if (twoTite.get(cde1).getDptCde()
                                    .compareTo(twoTite.get(cde1 + 1).getDptCde()) > 0) {
                                temp.setDptCde(twoTite.get(cde1).getDptCde());
                                temp.setDptLevel(twoTite.get(cde1).getDptLevel());
                                temp.setDptNme(twoTite.get(cde1).getDptNme());
                                temp.setDptCde_New(twoTite.get(cde1).getDptCde_New());
                                temp.setIsTite(twoTite.get(cde1).getIsTite());

                                twoTite.get(cde1).setDptCde(twoTite.get(cde1 + 1).getDptCde());
                                twoTite.get(cde1).setDptCde_New(twoTite.get(cde1 + 1).getDptCde_New());
                                twoTite.get(cde1).setDptLevel(twoTite.get(cde1 + 1).getDptLevel());
                                twoTite.get(cde1).setDptNme(twoTite.get(cde1 + 1).getDptNme());
                                twoTite.get(cde1).setIsTite(twoTite.get(cde1 + 1).getIsTite());

                                twoTite.get(cde1 + 1).setDptCde(temp.getDptCde());
                                twoTite.get(cde1 + 1).setDptCde_New(temp.getDptCde_New());
                                twoTite.get(cde1 + 1).setDptLevel(temp.getDptLevel());
                                twoTite.get(cde1 + 1).setDptNme(temp.getDptNme());
                                twoTite.get(cde1 + 1).setIsTite(temp.getIsTite());
                            }
                        }
                    }
                }
                // The first entry after the ordering pass supplies the default department codes.
                // This runs only when no dptCde was stored, and when some entry has a level.
                if (twoTite.size() > 0) {
                    dptcode = twoTite.get(0).getDptCde();
                    dptcode_New = twoTite.get(0).getDptCde_New();
                }
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // mContext is null here when the fragment was created through the no-argument constructor.
        if (mContext == null) {
            mContext = getActivity();
        }

        // Records whether this call created the view, so the text watcher further down is added
        // once per inflation and not stacked on a reused view.
        boolean inflated = view == null;
        if (view == null) {
            view = inflater.inflate(R.layout.home_zancun_fragment, null);
        }

        // A cached view may still be attached to its old container, and a View can have only one
        // parent, so it is detached before being returned again.
        ViewGroup vGroup = (ViewGroup) view.getParent();
        if (vGroup != null) {
            vGroup.removeView(view);
        }

        lv = view.findViewById(R.id.lv);

        search = view.findViewById(R.id.search);
        et_search = view.findViewById(R.id.et_search);
        // On a reused view this runs the watcher added at first inflation, so the adapter is reset
        // to the full list and refresh becomes true.
        et_search.setText("");
        ib_exitend = view.findViewById(R.id.ib_exitend);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        initview();

        // The click handler set here reads qiangdanResult; the watcher replaces it with one
        // reading list or requisitionList whenever the search text changes.
        this.inititem();
        isRefresh = true;
        Gson gson = new Gson();

        // The department selection from getDb is repeated here so the codes are ready before the
        // first fetch, which onResume starts after this view is created.
        String s = BaseDb.getIntance(mContext).getValue("login1");
        Log.e("gson", s);
        employeeDpts = gson.fromJson(s, EmpDptList.class);
        dptcode = LocalStorageKeeper.readString(mContext, "dptCde");
        dptcode_New = LocalStorageKeeper.readString(mContext, "dptCde_New");
        twoTite = new ArrayList<EmpDptVO>();

        Log.i("oye", dptcode_New + "=:dptcode_New");
        if (null == dptcode || "".equals(dptcode)) {
            for (int i1 = 0; i1 < employeeDpts.getU().size(); i1++) {

                dptLevel = employeeDpts.getU().get(i1).getDptLevel();
                if (null != employeeDpts.getU().get(i1).getDptLevel()) {
                    twoTite.add(employeeDpts.getU().get(i1));
                    employeeDpts.getU().remove(i1);
                    i1--;
                }
            }

            if (null != twoTite && twoTite.size() > 0) {
                EmpDptVO temp = new EmpDptVO();
                for (int cde2 = (twoTite.size() - 1); cde2 > 0; cde2--) {
                    for (int cde1 = 0; cde1 < cde2; cde1++) {
                        if (twoTite.get(cde1).getDptCde()
                                .compareTo(twoTite.get(cde1 + 1).getDptCde()) > 0) {
                            temp.setDptCde(twoTite.get(cde1).getDptCde());
                            temp.setDptCde_New(twoTite.get(cde1).getDptCde_New());
                            temp.setDptLevel(twoTite.get(cde1).getDptLevel());
                            temp.setDptNme(twoTite.get(cde1).getDptNme());
                            temp.setIsTite(twoTite.get(cde1).getIsTite());

                            twoTite.get(cde1).setDptCde(twoTite.get(cde1 + 1).getDptCde());
                            twoTite.get(cde1).setDptCde_New(twoTite.get(cde1 + 1).getDptCde_New());
                            twoTite.get(cde1).setDptLevel(twoTite.get(cde1 + 1).getDptLevel());
                            twoTite.get(cde1).setDptNme(twoTite.get(cde1 + 1).getDptNme());
                            twoTite.get(cde1).setIsTite(twoTite.get(cde1 + 1).getIsTite());

                            twoTite.get(cde1 + 1).setDptCde(temp.getDptCde());
                            twoTite.get(cde1 + 1).setDptCde_New(temp.getDptCde_New());
                            twoTite.get(cde1 + 1).setDptLevel(temp.getDptLevel());
                            twoTite.get(cde1 + 1).setDptNme(temp.getDptNme());
                            twoTite.get(cde1 + 1).setIsTite(temp.getIsTite());
                        }
                    }
                }
            }
            if (twoTite.size() > 0) {
                dptcode = twoTite.get(0).getDptCde();
                dptcode_New = twoTite.get(0).getDptCde_New();
            }
        }

        String level = BaseDb.getIntance(mContext).getValue("login2");
        Log.e("level", level);
        levelcode = gson.fromJson(level, LevelCode.class);

        // 创建一个SwipeMenuCreator，所创建出来的菜单就是用于填充列表中的每一行
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                // 设置菜单背景色
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // 设置菜单项的宽度
                deleteItem.setWidth(dp2px(70));
                // 设置一个标题。
                deleteItem.setTitle("解除");
                // 设置标题的字号。
                deleteItem.setTitleSize(18);
                // 设置标题的颜色。
                deleteItem.setTitleColor(Color.WHITE);
                // 把创建好的菜单添加到ListView的MenuCreator中。
                menu.addMenuItem(deleteItem);
            }
        };
        lv.setMenuCreator(creator);
        // 设置侧滑菜单选项的点击事件
        lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Rows flagged "newWebService" get no dialog, and onSwipeEnd below also closes
                // their menu, so only the other rows can be released.
                String new_flage = requisitionList.get(position)
                        .getRequisitionFlag();
                if (!"newWebService".equals(new_flage)) {
                    switch (index) {
                        case 0:
                            final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
                            dialog.show();
                            Window window = dialog.getWindow();
                            window.setContentView(R.layout.dialog);
                            // These fields point at the newest dialog's views; getRelieve reads
                            // the opinion from txtchgedpay when it sends the request.
                            txtchgedpay = window.findViewById(R.id.txtchgedpay);
                            btnOk = window.findViewById(R.id.btnok);
                            btnCancel = window.findViewById(R.id.btncancel);
                            btnOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The flag above was read from requisitionList, but order and
                                    // task ids come from qiangdanResult at the same position; the
                                    // position is kept so getRelieve removes the matching row on
                                    // success.
                                    orderId = qiangdanResult
                                            .getRequisitionList()
                                            .get(position).getOrderId();
                                    Home__Zancun_fragment.this.position = position;
                                    // Appending "" turns whatever getTaskId() returns into its
                                    // string form before it is sent.
                                    taskId = qiangdanResult
                                            .getRequisitionList()
                                            .get(position).getTaskId() + "";
                                    new getRelieve().execute();
                                    dialog.cancel();
                                }
                            });

                            btnCancel.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(mContext, "点击了取消", Toast.LENGTH_SHORT).show();
                                    dialog.cancel();
                                }
                            });
                            break;
                    }
                }
            }
        });
        // 左右滑监听
        lv.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position, SwipeMenuLayout mLayout) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position, SwipeMenuLayout mLayout) {
                // swipe end
                if (mLayout != null) {
                    // Closing the menu when a swipe ends keeps rows flagged "newWebService" from
                    // staying open on the release item.
                    String new_flage = requisitionList.get(position)
                            .getRequisitionFlag();
                    if ("newWebService".equals(new_flage)) {
                        mLayout.smoothCloseMenu();
                    }
                }

            }
        });

        // The cached view keeps its watcher, so it is added only when the view is inflated.
        if (inflated) et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 对返回的数据进行筛选
                list.clear();
                // A row passes when its owner name or its plate number contains the text as a
                // substring. Because && binds tighter than ||, each null check guards only its own
                // field. Example: typing "A1" keeps a row with plate "XA123" even if its owner
                // name is null.
                if (null != s && !"".equals(s.toString())) {
                    for (Requisition req : requisitionList) {
                        if (req.getCownerNme() != null
                                && req.getCownerNme().indexOf(s.toString()) >= 0
                                || req.getCplateNo() != null
                                && req.getCplateNo().indexOf(s.toString()) >= 0) {
                            list.add(req);

                            // listView设置适配器
                            adapter = new Zancun_adapter(mContext, list);
                            lv.setAdapter(adapter);
                        }
                    }
                    // This is the adapter that remains after filtering; with no matches it is
                    // built over an empty list, so the list shows no rows.
                    adapter = new Zancun_adapter(mContext, list);
                    lv.setAdapter(adapter);

                    // 设置listview的每一条监听
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            if (list.get(position) != null) {
                                // position is an index into the filtered list, so the value later
                                // passed to DetailsActivity is the row's filtered position.
                                positionTmp = position;
                                requisitionTmp = list.get(position);
                                Log.i("oye", "12@@@" + (requisitionTmp == null));
                                Log.i("oye", "@12@@@!!#" + requisitionTmp.getIsReinsure() + "   " + requisitionTmp.getOrderId());
                            }
                            new getDetail().execute();
                        }
                    });

                    // 创建一个SwipeMenuCreator，所创建出来的菜单就是用于填充列表中的每一行
                    SwipeMenuCreator creator = new SwipeMenuCreator() {

                        @Override
                        public void create(SwipeMenu menu) {
                            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                            // 设置菜单背景色
                            deleteItem.setBackground(new ColorDrawable(Color.rgb(
                                    0xF9, 0x3F, 0x25)));
                            // 设置菜单项的宽度
                            deleteItem.setWidth(dp2px(70));
                            // 设置一个标题。
                            deleteItem.setTitle("解除");
                            // 设置标题的字号。
                            deleteItem.setTitleSize(18);
                            // 设置标题的颜色。
                            deleteItem.setTitleColor(Color.WHITE);
                            // 把创建好的菜单添加到ListView的MenuCreator中。
                            menu.addMenuItem(deleteItem);
                        }
                    };
                    lv.setMenuCreator(creator);

                    lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

                        @Override
                        public void onMenuItemClick(final int position, SwipeMenu menu,
                                                    int index) {
                            String new_flage = list.get(position)
                                    .getRequisitionFlag();
                            if (!"newWebService".equals(new_flage)) {
                                switch (index) {

                                    case 0:
                                        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
                                        dialog.show();
                                        final Window window = dialog.getWindow();
                                        window.setContentView(R.layout.dialog);
                                        txtchgedpay = window
                                                .findViewById(R.id.txtchgedpay);
                                        btnOk = window.findViewById(R.id.btnok);
                                        btnCancel = window
                                                .findViewById(R.id.btncancel);
                                        btnOk.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                orderId = list.get(position).getOrderId();
                                                // getRelieve removes by index from the full list, so
                                                // the filtered row is mapped back with indexOf.
                                                // Example: full [A, B, C] filtered to [C]; row 0
                                                // maps to index 2.
                                                Home__Zancun_fragment.this.position = requisitionList.indexOf(list.get(position));
                                                taskId = list.get(position).getTaskId() + "";
                                                new getRelieve().execute();
                                                dialog.cancel();

                                            }
                                        });
                                        btnCancel.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                Toast.makeText(mContext, "点击了取消",
                                                        Toast.LENGTH_SHORT).show();
                                                dialog.cancel();
                                            }
                                        });

                                        break;
                                }
                            }
                        }
                    });

                    // 左右滑监听
                    lv.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

                        // In both filter branches the menu is told to close as soon as a swipe
                        // starts, and rows flagged "newWebService" are closed again when it ends.
                        @Override
                        public void onSwipeStart(int position, SwipeMenuLayout mLayout) {
                            // swipe start
                            mLayout.smoothCloseMenu();
                        }

                        @Override
                        public void onSwipeEnd(int position, SwipeMenuLayout mLayout) {
                            // swipe end
                            if (mLayout != null) {
                                String new_flage = list.get(
                                        position).getRequisitionFlag();
                                if ("newWebService"
                                        .equals(new_flage)) {
                                    mLayout.smoothCloseMenu();
                                }
                            }
                        }
                    });
                    // While a filter is active, pull-to-refresh only stops the spinner and a load
                    // skips the end-of-list toast.
                    refresh = false;
                } else {
                    // Empty text brings back the full list, with handlers that read
                    // requisitionList and positions that match it directly.
                    adapter = new Zancun_adapter(mContext, requisitionList);
                    lv.setAdapter(adapter);

                    // 设置listview的每一条监听
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            if (requisitionList.get(position) != null) {
                                positionTmp = position;
                                requisitionTmp = requisitionList.get(position);
                                Log.i("oye", "##2f@@@@" + (requisitionTmp == null));
                                Log.i("oye", "##2f@@@@@aa" + requisitionTmp.getIsReinsure() + "====" + requisitionTmp.getOrderId());
                            }
                            new getDetail().execute();
                        }
                    });

                    // 创建一个SwipeMenuCreator，所创建出来的菜单就是用于填充列表中的每一行
                    SwipeMenuCreator creator = new SwipeMenuCreator() {

                        @Override
                        public void create(SwipeMenu menu) {
                            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                            // 设置菜单背景色
                            deleteItem.setBackground(new ColorDrawable(Color.rgb(
                                    0xF9, 0x3F, 0x25)));
                            // 设置菜单项的宽度
                            deleteItem.setWidth(dp2px(70));
                            // 设置一个标题。
                            deleteItem.setTitle("解除");
                            // 设置标题的字号。
                            deleteItem.setTitleSize(18);
                            // 设置标题的颜色。
                            deleteItem.setTitleColor(Color.WHITE);
                            // 把创建好的菜单添加到ListView的MenuCreator中。
                            menu.addMenuItem(deleteItem);
                        }
                    };
                    lv.setMenuCreator(creator);

                    lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

                        @Override
                        public void onMenuItemClick(final int position, SwipeMenu menu,
                                                    int index) {
                            String new_flage = requisitionList.get(position)
                                    .getRequisitionFlag();
                            if (!"newWebService".equals(new_flage)) {
                                switch (index) {

                                    case 0:
                                        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
                                        dialog.show();
                                        final Window window = dialog.getWindow();
                                        window.setContentView(R.layout.dialog);
                                        txtchgedpay = window
                                                .findViewById(R.id.txtchgedpay);
                                        btnOk = window.findViewById(R.id.btnok);
                                        btnCancel = window
                                                .findViewById(R.id.btncancel);
                                        btnOk.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                orderId = requisitionList.get(position).getOrderId();
                                                Home__Zancun_fragment.this.position = position;
                                                taskId = requisitionList.get(position).getTaskId() + "";
                                                new getRelieve().execute();
                                                dialog.cancel();

                                            }
                                        });
                                        btnCancel.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                Toast.makeText(mContext, "点击了取消",
                                                        Toast.LENGTH_SHORT).show();
                                                dialog.cancel();
                                            }
                                        });

                                        break;
                                }
                            }
                        }
                    });

                    // 左右滑监听
                    lv.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

                        @Override
                        public void onSwipeStart(int position, SwipeMenuLayout mLayout) {
                            // swipe start
                            mLayout.smoothCloseMenu();
                        }

                        @Override
                        public void onSwipeEnd(int position, SwipeMenuLayout mLayout) {
                            // swipe end
                            if (mLayout != null) {
                                String new_flage = requisitionList.get(
                                        position).getRequisitionFlag();
                                if ("newWebService"
                                        .equals(new_flage)) {
                                    mLayout.smoothCloseMenu();
                                }
                            }
                        }
                    });
                    // An empty box lets the next pull-to-refresh fetch from the server again.
                    refresh = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the box holds text, so clearing it by any
                // route also hides the button.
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
     * 设置下拉刷新、上拉加载和清除搜索按钮的监听
     */
    private void initview() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadListener(this);
        ib_exitend.setOnClickListener(this);
    }

    /**
     * 设置列表每一项的点击监听
     */
    private void inititem() {
        // 设置listview的每一条监听
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Rows are read from qiangdanResult rather than requisitionList, and the position
                // is also saved as a string in BaseConfig.postion.
                if (qiangdanResult.getRequisitionList().get(position) != null) {
                    positionTmp = position;
                    requisitionTmp = qiangdanResult.getRequisitionList().get(position);
                    Log.i("oye", "item@@@@@" + (requisitionTmp == null));
                    BaseConfig.postion = position + "";
                }
                // getDetail reads requisitionTmp in the background, so the field is set before the
                // task starts.
                new getDetail().execute();
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing the text runs the watcher's empty branch, which restores the full list and
            // sets refresh back to true.
            case R.id.ib_exitend:
                et_search.setText("");
                ib_exitend.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * The choice is made on a worker thread. Both paths go back through the handler, so the fetch
     * starts on the UI thread.
     */
    private void refresh() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (refresh) {
                        // 调用数据进行刷新。(search搜索栏下的listview刷新数据)
                        isRefresh = true;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                new getZancunMessage().execute();
                            }
                        });
                    } else {
                        // 调用handler.sendEmptyMessage(2)来停止刷新的轮播。
                        handler.sendEmptyMessage(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * No further page is requested: a load only stops the indicators, and with no filter active it
     * also shows the end-of-list toast through message 1.
     */
    private void load() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    isRefresh = false;
                    if (refresh) {
                        // 调用handler.sendEmptyMessage(1)提示已是最后一条。
                        handler.sendEmptyMessage(1);
                    } else {
                        // 调用handler.sendEmptyMessage(2)来停止刷新的轮播。
                        handler.sendEmptyMessage(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * <p>
     * Title: onLoad
     * </p>
     * <p>
     * Description: 调用加载的方法
     * </p>
     *
     * @see com.syvovia.underwriting.refresh.SwipeRefreshLayout.OnLoadListener#onLoad()
     */
    @Override
    public void onLoad() {
        load();

    }

    /* （非 Javadoc）
     * <p>Title: onRefresh</p>
     * <p>Description: 调用刷新的方法</p>
     * @see com.syvovia.underwriting.refresh.SwipeRefreshLayout.OnRefreshListener#onRefresh()
     */
    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Converts dp to pixels with the display density and truncates the result, e.g. 70 dp gives
     * 140 px at density 2.0 and 105 px at 1.5.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    public EditText getEt_search() {
        return et_search;
    }

    /**
     * Only the field is replaced; the text watcher and clear button stay attached to the box bound
     * in onCreateView.
     */
    public void setEt_search(EditText et_search) {
        this.et_search = et_search;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Department codes are re-read from storage on every resume, so codes saved by another
        // screen apply to the next fetch.
        dptcode = LocalStorageKeeper.readString(mContext, "dptCde");
        dptcode_New = LocalStorageKeeper.readString(mContext, "dptCde_New");
        if (isFirstPortTmp) {
            // Full path: the spinner is turned on and the whole list is fetched again.
            if (isFirstPort == true) {
                isRefresh = true;
                new getZancunMessage().execute();
            } else {
                // Pruning path, taken only when rows exist; with an empty requisitionList nothing
                // happens, not even a fetch. The first row whose owner name matches the
                // requisition saved under "zancun_requisition" is removed; TextUtils.equals also
                // counts two null names as equal.
                if (requisitionList.size() > 0) {
                    Requisition requisition = LocalStorageKeeper.requisition(mContext, "zancun_requisition");
                    if (requisition != null) {
                        for (int i = 0; i < requisitionList.size(); i++) {
                            Requisition requisitionTmp = requisitionList.get(i);
                            if (TextUtils.equals(requisitionTmp.getCownerNme(), requisition.getCownerNme())) {
                                requisitionList.remove(i);
                                if (list.size() > 0) {
                                    list.remove(requisition);
                                }
                                // Clearing the search rebuilds the adapter over the full list
                                // through the watcher.
                                et_search.setText("");
                                break;
                            }
                        }
                    }
                    if (adapter == null) {
                        adapter = new Zancun_adapter(mContext, requisitionList);
                        lv.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // The count is broadcast right after the local removal; the fetch that follows
                    // broadcasts the server's count if it returns a list.
                    Intent mIntent = new Intent(ACTION_NAME);
                    mIntent.putExtra("zancunsize", requisitionList.size() + "");
                    mContext.sendBroadcast(mIntent);
                    isRefresh = true;
                    new getZancunMessage().execute();

                }
            }
        }

    }

    /**
     * Broadcasts the current count straight away, then refetches so a later broadcast can replace
     * it with the server's count.
     */
    public void getNum() {
        Intent mIntent = new Intent(ACTION_NAME);
        mIntent.putExtra("zancunsize", requisitionList.size() + "");
        mContext.sendBroadcast(mIntent);
        isRefresh = true;
        new getZancunMessage().execute();
    }

    /**
     * Fetches details for requisitionTmp and, on success, opens DetailsActivity with the row and
     * the parsed response. The loading dialog opened in onPreExecute is closed in each branch that
     * shows a message or starts the activity.
     */
    class getDetail extends AsyncTask<Void, Void, String> {
        ReqRequisitionDetail rd = new ReqRequisitionDetail();
        BasePacket bp = new BasePacket();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            onStartLoadingDialog(getActivity(), "正在获取...");
        }

        @Override
        protected String doInBackground(Void... params) {
            String requisitionFlag = requisitionTmp.getRequisitionFlag();
            // A flag equal to BaseConfig.NEWWEB_SERVICE selects one query type and any other flag
            // the other; equals is called on the constant, so a null flag takes the second type.
            if (BaseConfig.NEWWEB_SERVICE.equals(requisitionFlag)) {
                rd.setQueryType("BPX");
            } else {
                rd.setQueryType("ZBX");
            }
            rd.setAccount(BaseConfig.account);
            rd.setCmd(Cmd.RequisitionDetail.toString());
            // The request carries a RequisitionNew copy of the row's list fields, with the order
            // id repeated at the top level of the request.
            RequisitionNew requisition = new RequisitionNew();
            requisition.setNamt(requisitionTmp.getNamt());
            requisition.setTinsrncEndTm(requisitionTmp.getTinsrncEndTm());
            requisition.setNprm(requisitionTmp.getNprm());
            requisition.setCprodName(requisitionTmp.getCprodName());
            requisition.setPublicSigns(requisitionTmp.getPublicSigns());
            requisition.setUndrLevel(requisitionTmp.getUndrLevel());
            requisition.setUndrLevelName(requisitionTmp.getUndrLevelName());
            requisition.setCappTyp(requisitionTmp.getCappTyp());
            requisition.setActionTm(requisitionTmp.getActionTm());
            requisition.setOrderId(requisitionTmp.getOrderId());
            requisition.setTaskId(requisitionTmp.getTaskId());
            requisition.setCdptCde(requisitionTmp.getCdptCde());
            requisition.setCmodelNme(requisitionTmp.getCmodelNme());
            requisition.setTinsrncBgnTm(requisitionTmp.getTinsrncBgnTm());
            requisition.setCownerNme(requisitionTmp.getCownerNme());
            requisition.setStatus(requisitionTmp.getStatus());
            requisition.setCplateNo(requisitionTmp.getCplateNo());
            requisition.setRequisitionFlag(requisitionTmp.getRequisitionFlag());
            rd.setRequisition(requisition);
            rd.setOrderId(requisitionTmp.getOrderId());
            bp.setPayload(rd);
            Log.e("申请单明细",
                    "https://underwriting.example:6918/UnderwritingApp/underwriting" + "?req="
                            + bp.toJson());
            // postRequest runs on the worker thread; onPostExecute treats a null return as a
            // network timeout.
            String result = HttpClient.getInstance()
                    .postRequest("https://underwriting.example:6918/UnderwritingApp/underwriting", bp);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result == null) {
                new AlertDialog.Builder(mContext).setTitle("提示")
                        .setMessage("网络超时，请稍后再试！")
                        .setPositiveButton("确定", null).show();
                onStopLoadingDialog();
            } else {
                Log.e("result", "result=" + result);
                BasePacket basePacket = BasicController.execute(result);
                // A packet result of "true" means the payload is parsed as ReqDetail; its status
                // "0" shows the server's message, and "1" opens the details screen.
                if (basePacket.getResult().equals("true")) {
                    ReqDetail rd = gson.fromJson(
                            basePacket.getPayload().toString(), ReqDetail.class);
                    if (rd.getResultStatus().equals("0")) {
                        onStopLoadingDialog();
                        new AlertDialog.Builder(mContext).setTitle("提示")
                                .setMessage(rd.getResultMsg())
                                .setPositiveButton("确定", null).show();
                        // BaseReportApi is given a report name, the current time in milliseconds
                        // and a success flag; detail failures are reported as
                        // "RequisitionDetail1".
                        new BaseReportApi(mContext, "RequisitionDetail1", System.currentTimeMillis(),
                                false);
                    } else if (rd.getResultStatus().equals("1")) {
                        Intent intent = new Intent(mContext, DetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // The row is identified by positionTmp and requisitionTmp, while
                        // BaseConfig.isReinSure is taken from the detail response, not from the
                        // list row.
                        bundle.putInt("zancun_position", positionTmp);
                        bundle.putSerializable("Requisition", requisitionTmp);
                        BaseConfig.isReinSure = rd.getRequisition()
                                .getIsReinsure();
                        bundle.putString("dptCde", dptcode);
                        bundle.putBoolean("daihe", true);
                        if ("newWebService"
                                .equals(requisitionTmp.getRequisitionFlag()) && !TextUtils.isEmpty(requisitionTmp.getRequisitionFlag())) {
                            bundle.putString("queryType", "BMX");
                        } else {
                            bundle.putString("queryType", "ZBX");
                        }
                        // Rows opened from this list always pass "isqiangdan" "2", "daihe" true
                        // and "visible" false, plus the whole response under "rt".
                        bundle.putString("isqiangdan", "2");
                        bundle.putBoolean("visible", false);
                        bundle.putSerializable("rt",rd );
                        intent.putExtras(bundle);

                        onStopLoadingDialog();// 关闭进度条
                        startActivity(intent);
                    }
                } else {
                    onStopLoadingDialog();
                    new BaseReportApi(mContext, "RequisitionDetail1", System.currentTimeMillis(),
                            false);
                    new AlertDialog.Builder(mContext).setTitle("提示")
                            .setMessage("服务异常，请稍后再试！")
                            .setPositiveButton("确定", null).show();
                }
            }
        }
    }

    /**
     * Releases the row chosen in the dialog by posting orderId, taskId and the opinion text. On
     * status "1" it removes requisitionList at position, clears the search, broadcasts the new
     * count and sets a fresh adapter.
     */
    class getRelieve extends AsyncTask<Void, Void, String> {
        Gson gson = new Gson();
        ReqRelieveReceive rlq = new ReqRelieveReceive();
        BasePacket bp = new BasePacket();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            onStartLoadingDialog(getActivity(), "正在解除...");
        }

        @Override
        protected String doInBackground(Void... params) {
            rlq.setAccount(BaseConfig.account);
            rlq.setCmd(Cmd.RelieveReceive.toString());
            rlq.setOrderId(orderId);
            rlq.setTaskId(taskId);
            // The dialog was already cancelled by OK, but its view still holds the typed text,
            // which is read here on the worker thread.
            rlq.setCundrOpn(txtchgedpay.getText().toString());
            bp.setPayload(rlq);
            Log.e("解除接收", "https://underwriting.example:6918/UnderwritingApp/underwriting" + "?req="
                    + bp.toJson());
            String result = HttpClient.getInstance()
                    .postRequest("https://underwriting.example:6918/UnderwritingApp/underwriting", bp);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result == null) {
                new AlertDialog.Builder(mContext).setTitle("提示")
                        .setMessage("网络超时，请稍后再试！")
                        .setPositiveButton("确定", null).show();
                onStopLoadingDialog();
            } else {
                Log.e("result", "result=" + result);
                onStopLoadingDialog();
                BasePacket basePacket = BasicController.execute(result);
                if (basePacket.getResult().equals("true")) {
                    ReqQiangdan rt1 = gson.fromJson(
                            basePacket.getPayload().toString(),
                            ReqQiangdan.class);
                    if (rt1.getResultStatus().equals("0")) {
                        new AlertDialog.Builder(mContext).setTitle("提示")
                                .setMessage(rt1.getResultMsg())
                                .setPositiveButton("确定", null).show();
                        new BaseReportApi(mContext, "RelieveReceive", System.currentTimeMillis(), false);
                    } else if (rt1.getResultStatus().equals("1")) {
                        // remove(int) removes by index, so position has to index requisitionList;
                        // the filtered handler maps it with indexOf for that reason.
                        requisitionList.remove(position);// 从list中删除数据
                        // Clearing the search runs the watcher's empty branch, which sets an
                        // adapter of its own; the adapter set a few lines below then replaces it.
                        et_search.setText("");
                        Intent mIntent = new Intent(ACTION_NAME);
                        mIntent.putExtra("zancunsize", requisitionList.size() + "");
                        mContext.sendBroadcast(mIntent);
                        Zancun_adapter adapter = new Zancun_adapter(mContext, requisitionList);
                        lv.setAdapter(adapter);
                        new AlertDialog.Builder(mContext).setTitle("提示")
                                .setMessage("解除成功！")
                                .setPositiveButton("确定", null).show();
                        new BaseReportApi(mContext, "RelieveReceive", System.currentTimeMillis(), true);
                    }
                } else {
                    new BaseReportApi(mContext, "RelieveReceive", System.currentTimeMillis(), false);
                    onStopLoadingDialog();
                    new AlertDialog.Builder(mContext).setTitle("提示")
                            .setMessage("服务异常，请稍后再试！")
                            .setPositiveButton("确定", null).show();
                }
            }
        }
    }

    /**
     * 暂存列表页
     *
     * @ClassName: getZancunMessage
     */
    class getZancunMessage extends AsyncTask<Void, Void, String> {
        /**
         * Fetches the requisitions for the stored account, department and level codes, then
         * replaces requisitionList, the adapter and the broadcast count. Callers set isRefresh
         * first to decide whether the spinner shows.
         */
        Gson gson = new Gson();
        ReqMyRequisitionList rm = new ReqMyRequisitionList();
        BasePacket bp = new BasePacket();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isRefresh) {
                swipeRefreshLayout.setRefreshing(true);
            }

        }

        @Override
        protected String doInBackground(Void... params) {
            // The range runs from 00:00:00 on the day GetDate.getFirstDay() returns to 23:59:59 on
            // the day getLastDay() returns; both are joined as plain text.
            rm.setEndDate(GetDate.getLastDay() + " 23:59:59");
            rm.setStartDate(GetDate.getFirstDay() + " 00:00:00");
            rm.setAccount(BaseConfig.account);
            rm.setSubCdptCde(dptcode);
            rm.setDptCde_New(dptcode_New);
            rm.setCmd(Cmd.MyRequisitionList.toString());
            String code = LocalStorageKeeper.readString(mContext, "code");
            LocalStorageKeeper.readString(mContext, "levelCde_New");
            // A stored "code" of "1" sends an empty level code and any other non-empty code is
            // sent as is. Without one, levelcode supplies its second entry when it has two or
            // more, e.g. index 1 of three, or its first otherwise; if levelcode is null no level
            // code is set.
            if (null != code && !"".equals(code)) {
                if (code.equals("1")) {
                    rm.setLevelCde("");
                } else {
                    rm.setLevelCde(code);
                }

            } else {
                if (null != levelcode) {
                    if (levelcode.getLeve().size() >= 2) {
                        rm.setLevelCde(levelcode.getLeve().get(1).getLevelCde());
                    } else {
                        rm.setLevelCde(levelcode.getLeve().get(0).getLevelCde());
                    }
                }
            }

            bp.setPayload(rm);
            Log.e("申请单基本信息列表接口", "https://underwriting.example:6918/UnderwritingApp/underwriting" + "?req="
                    + bp.toJson());
            String result = HttpClient.getInstance()
                    .postRequest("https://underwriting.example:6918/UnderwritingApp/underwriting", bp);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!isRefresh) {
                handler.sendEmptyMessage(0);
            }
            // The list is emptied before the outcome is known, so only a status "1" response with
            // a non-null list leaves rows in it.
            requisitionList.clear();
            if (result == null) {
                new AlertDialog.Builder(mContext).setTitle("提示")
                        .setMessage("网络超时，请稍后再试！")
                        .setPositiveButton("确定", null).show();
                onStopLoadingDialog();
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setLoading(false);
            } else {
                Log.e("暂存", "暂存" + result);

                BasePacket basePacket = BasicController.execute(result);
                if (basePacket.getResult().equals("true")) {
                    qiangdanResult = gson.fromJson(
                            basePacket.getPayload().toString(),
                            ReqQiangdan.class);
                    Log.e("oye", basePacket.getPayload().toString() + "");
                    // Status "0" shows the server's message, broadcasts a count of "0" and stops
                    // both indicators.
                    if (qiangdanResult.getResultStatus().equals("0")) {
                        new AlertDialog.Builder(mContext).setTitle("提示")
                                .setMessage(qiangdanResult.getResultMsg())
                                .setPositiveButton("确定", null).show();
                        Intent mIntent = new Intent(ACTION_NAME);
                        mIntent.putExtra("zancunsize", "0");
                        mContext.sendBroadcast(mIntent);
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setLoading(false);
                        onStopLoadingDialog();
                        new BaseReportApi(mContext, "MyRequisitionList", System.currentTimeMillis(),
                                false);
                    } else if (qiangdanResult.getResultStatus().equals("1")) {
                        requisitionList.clear();
                        if (qiangdanResult.getRequisitionList() != null) {
                            requisitionList.addAll(qiangdanResult
                                    .getRequisitionList());
                            if (qiangdanResult.getRequisitionList().size() > 0) {
                                Log.i("oye", "0==0--" + qiangdanResult.getRequisitionList().get(0).getIsReinsure() + "   "
                                        + qiangdanResult.getRequisitionList().get(0).getOrderId());
                            }

                            List<String> list = new ArrayList<String>();
                            for (Requisition requisition : qiangdanResult.getRequisitionList()) {
                                list.add(requisition.getIsReinsure());
                                Log.i("oye", "null吗？" + requisition.getIsReinsure() + "   " + requisition.getOrderId());
                            }
                            Intent mIntent = new Intent(ACTION_NAME);
                            mIntent.putExtra(
                                    "zancunsize",
                                    requisitionList.size() > 0 ? requisitionList
                                            .size() + "" : "0");
                            // A non-empty result gets a fresh adapter, which also replaces any
                            // filtered adapter the watcher set; an empty one only notifies the
                            // existing adapter, if there is one.
                            if (requisitionList.size() > 0) {
                                adapter = new Zancun_adapter(mContext, requisitionList);
                                lv.setAdapter(adapter);
                            } else {
                                mIntent.putExtra("zancunsize", "0");
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            mContext.sendBroadcast(mIntent);
                        } else {
                            // When the response has no requisition list the rows stay empty and
                            // the adapter is created or notified, but no count is broadcast.
                            if (adapter == null) {
                                adapter = new Zancun_adapter(mContext,
                                        requisitionList);
                                lv.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setLoading(false);
                        onStopLoadingDialog();
                        new BaseReportApi(mContext, "MyRequisitionList", System.currentTimeMillis(), true);
                    }
                } else {
                    // A packet whose result is not "true" is reported as a failure and answered
                    // with the generic service error dialog.
                    new BaseReportApi(mContext, "MyRequisitionList", System.currentTimeMillis(), false);
                    onStopLoadingDialog();
                    new AlertDialog.Builder(mContext).setTitle("提示")
                            .setMessage("服务异常，请稍后再试！")
                            .setPositiveButton("确定", null).show();
                }
            }
        }
    }
}
