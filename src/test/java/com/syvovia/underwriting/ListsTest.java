/*
 * Exercises the signed-in account's lists. The grabbed list has a count badge, a search filter, a
 * swipe-to-release menu and a return path after a decision. The history list has ten-row pages,
 * status labels and a read-only detail. A date query screen filters the history. Each test opens a
 * tab on HomeActivity, waits for rows from the backend replacement, then checks both the screen
 * and the backend state.
 */
package com.syvovia.underwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syvovia.underwriting.fragment.Home_Hebao_fragment;
import com.syvovia.underwriting.refresh.SwipeMenuLayout;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ListsTest extends BackendTest {

    /**
     * Signs in fresh and clicks the tab's view, so each test starts on that tab with a new
     * session.
     */
    private HomeActivity tab(int tab) {
        HomeActivity home = Ui.signIn(Ui.launch(), "1000001", "123456");
        home.findViewById(tab).performClick();
        return home;
    }

    /** Swipes the row left far enough to open its menu, and returns the row. */
    private SwipeMenuLayout swipeOpen(ListView list, int row) {
        // The row must be laid out, because its top and height give the vertical centre used for
        // the touch.
        Ui.waitFor("the rows to be laid out", () -> list.getChildCount() > row);
        View view = list.getChildAt(row);
        long t = SystemClock.uptimeMillis();
        float y = view.getTop() + view.getHeight() / 2f;
        // The gesture starts 10 pixels in from the right edge and moves 40 pixels left on each of
        // ten steps, 400 in all; the up event lands at the same 400-pixel offset at 120 ms.
        float x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - 40 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 400, y, 0));
        // The cast holds because every row view of this list is a SwipeMenuLayout.
        return (SwipeMenuLayout) view;
    }

    private void release(ListView list, int row, String opinion) {
        SwipeMenuLayout layout = swipeOpen(list, row);
        // A release needs the menu open; its first button opens a dialog whose text box takes the
        // opinion and whose OK button sends it.
        assertTrue(layout.isOpen());
        layout.getMenuButton(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.getWindow().findViewById(R.id.txtchgedpay)).setText(opinion);
        dialog.getWindow().findViewById(R.id.btnok).performClick();
    }

    @Test
    public void myListShowsWhatIGrabbedWithItsBadge() {
        HomeActivity home = tab(R.id.home_hebao);
        PendingListTest.waitForRows(home, R.id.lv, "吴六", "郑七");
        // The view with id 12 must turn visible, and num2 must read 2, the number of grabbed rows.
        Ui.waitFor("the badge", () -> home.findViewById(12).getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) home.num2).getText().toString());
        ((EditText) Ui.shown(home, R.id.et_search)).setText("A678");
        // The search text narrows the list to the single matching row.
        assertEquals(java.util.List.of("郑七"), PendingListTest.owners(Ui.shown(home, R.id.lv)));
    }

    @Test
    public void aSavedRowWithoutItsCoverEndStillShows() {
        // With the cover end time gone, the row still shows and its end-date text is empty.
        backend.state().requisition("T320100009").remove("tinsrncEndTm");
        HomeActivity home = tab(R.id.home_hebao);
        ListView list = PendingListTest.waitForRows(home, R.id.lv, "吴六", "郑七");
        // getView is called on the adapter directly, so row 1 is built without a recycled view.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("", ((TextView) row.findViewById(R.id.zend_date)).getText().toString());
    }

    @Test
    public void aSavedRowWithoutAServiceFlagStillOpens() {
        // A row with no service flag must still open its detail screen when tapped.
        backend.state().requisition("T320100008").remove("requisitionFlag");
        HomeActivity home = tab(R.id.home_hebao);
        ListView list = PendingListTest.waitForRows(home, R.id.lv, "吴六", "郑七");
        list.performItemClick(null, 0, 0);
        Ui.next(home, DetailsActivity.class);
    }

    @Test
    public void aSavedRowWithoutAnOwnerNameDoesNotStopTheReturnToMyList() {
        // The first grabbed row loses its owner name and shows null; approving the second row and
        // coming back must leave only that null row.
        backend.state().requisition("T320100008").remove("cownerNme");
        HomeActivity home = tab(R.id.home_hebao);
        ListView list = Ui.shown(home, R.id.lv);
        Ui.waitFor("the rows", () -> PendingListTest.owners(list).equals(java.util.Arrays.asList(null, "郑七")));
        list.performItemClick(null, 1, 1);
        Examine_activity examine = DecisionTest.examine(Ui.next(home, DetailsActivity.class));
        examine.findViewById(R.id.rl_shenhe2).performClick();
        examine.findViewById(R.id.btn_tongyi).performClick();
        ListView again = Ui.shown(Ui.next(examine, HomeActivity.class), R.id.lv);
        Ui.waitFor("the row left", () -> PendingListTest.owners(again).equals(java.util.Arrays.asList((String) null)));
    }

    @Test
    public void releasingARowSendsTheOpinionAndPutsItBackInThePool() {
        HomeActivity home = tab(R.id.home_hebao);
        ListView list = PendingListTest.waitForRows(home, R.id.lv, "吴六", "郑七");
        // The release clears the assignee, stores the opinion as cundrOpn and removes the row from
        // this list; the pending tab then shows it again in front of the other pending rows.
        release(list, 0, "客户暂缓投保");
        Ui.waitFor("the release", () -> "解除成功！".equals(Ui.dialog()));
        PendingListTest.waitForRows(home, R.id.lv, "郑七");
        assertFalse(backend.state().requisition("T320100008").has("assignee"));
        assertEquals("客户暂缓投保", backend.state().requisition("T320100008").get("cundrOpn").getAsString());
        home.findViewById(R.id.home_qiangdan).performClick();
        PendingListTest.waitForRows(home, R.id.lv, "吴六", "赵一", "钱二", "孙三");
    }

    @Test
    public void releasingAFilteredRowRemovesThatRow() {
        // Only old-service rows keep their menu open (see newServiceRowsKeepTheirMenuClosed), so
        // the second row is flagged as old service before it is filtered and released.
        backend.state().requisition("T320100009").addProperty("requisitionFlag", "oldWebService");
        HomeActivity home = tab(R.id.home_hebao);
        ListView list = PendingListTest.waitForRows(home, R.id.lv, "吴六", "郑七");
        ((EditText) Ui.shown(home, R.id.et_search)).setText("A678");
        PendingListTest.waitForRows(home, R.id.lv, "郑七");
        release(list, 0, "客户暂缓投保");
        Ui.waitFor("the release", () -> "解除成功！".equals(Ui.dialog()));
        // Position 0 of the filtered list must map to the filtered row, so only the other row is
        // left.
        PendingListTest.waitForRows(home, R.id.lv, "吴六");
        assertFalse(backend.state().requisition("T320100009").has("assignee"));
    }

    @Test
    public void newServiceRowsKeepTheirMenuClosed() {
        HomeActivity home = tab(R.id.home_hebao);
        ListView list = PendingListTest.waitForRows(home, R.id.lv, "吴六", "郑七");
        // Row 1 is a new-service row, and its menu swings back closed after the swipe; it does the
        // same when it sits at position 0 of a filtered list.
        SwipeMenuLayout layout = swipeOpen(list, 1);
        Ui.waitFor("the menu to close", () -> !layout.isOpen());
        ((EditText) Ui.shown(home, R.id.et_search)).setText("A678");
        PendingListTest.waitForRows(home, R.id.lv, "郑七");
        SwipeMenuLayout filtered = swipeOpen(list, 0);
        Ui.waitFor("the filtered row's menu to close", () -> !filtered.isOpen());
    }

    @Test
    public void releasingARowNoLongerMineShowsTheRefusal() {
        HomeActivity home = tab(R.id.home_hebao);
        ListView list = PendingListTest.waitForRows(home, R.id.lv, "吴六", "郑七");
        // The row is reassigned on the backend after the list has loaded, so the release is
        // refused and the other assignee is kept.
        backend.state().requisition("T320100008").addProperty("assignee", "1000003");
        release(list, 0, "客户暂缓投保");
        Ui.waitFor("the refusal", () -> "只能解除自己暂存的单！".equals(Ui.dialog()));
        assertEquals("1000003", backend.state().requisition("T320100008").get("assignee").getAsString());
    }

    /**
     * The history's first page: ten rows in list order.
     */
    private static final String[] FIRST_PAGE = {"许十二", "尤十一", "秦十", "朱九", "杨八", "韩七", "沈六", "蒋五", "卫四", "褚三"};

    private static void scrollToEnd(ListView list) {
        // The list must be at its end for the upward drag to count as loading the next page.
        list.setSelection(list.getAdapter().getCount() - 1);
        Ui.waitFor("the list's end", () -> !list.canScrollVertically(1));
    }

    private static String status(ListView list, int row) {
        // The row is built fresh through the adapter, so the label comes from that row's data and
        // not from a recycled view.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void aRecycledHistoryRowTakesTheLabelOfAnUnlistedStatus() {
        // Status 5, which has no label, is set on a history requisition; when row 0's view is
        // reused for row 1, the label must become empty rather than keep row 0's text.
        backend.state().requisition("T320100910").addProperty("status", "5");
        HomeActivity home = tab(R.id.home_baobiao);
        ListView list = PendingListTest.waitForRows(home, R.id.lv_hb, FIRST_PAGE);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("已退回", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        list.getAdapter().getView(1, row, list);
        assertEquals("", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void historyPagesTenAtATimeToTheLastAndOpensReadOnly() {
        HomeActivity home = tab(R.id.home_baobiao);
        ListView list = PendingListTest.waitForRows(home, R.id.lv_hb, FIRST_PAGE);
        assertEquals("已退回", status(list, 0));
        assertEquals("核保通过", status(list, 1));
        assertEquals("已完成", status(list, 2));
        View swipe = Ui.shown(home, R.id.swipeRefreshLayout);
        scrollToEnd(list);
        // The drag at the end loads the next page and takes the count from 10 to 12, so the second
        // page holds only two rows.
        PendingListTest.drag(swipe, -400);
        Ui.waitFor("the second page", () -> list.getAdapter().getCount() == 12);
        scrollToEnd(list);
        // Another load at the last page ends without adding any rows.
        PendingListTest.drag(swipe, -400);
        Ui.waitFor("the last load to end", () -> !((com.syvovia.underwriting.refresh.SwipeRefreshLayout) swipe).isLoading());
        assertEquals(12, list.getAdapter().getCount());
        list.setSelection(0);
        Ui.waitFor("the list's top", () -> !list.canScrollVertically(-1));
        // A downward drag at the top refreshes the list back to its first ten rows.
        PendingListTest.drag(swipe, 400);
        Ui.waitFor("the first page again", () -> list.getAdapter().getCount() == 10);

        list.performItemClick(null, 0, 0);
        DetailsActivity details = Ui.next(home, DetailsActivity.class);
        // A history detail hides the decision button.
        assertEquals(View.GONE, details.findViewById(R.id.bt_hbsq).getVisibility());
    }

    private Date_queryActivity dateQuery(HomeActivity home) {
        Ui.shown(home, R.id.bt_hbdate).performClick();
        // The date query is started for a result, so the screen is built by hand from the started
        // intent, and its result is handed to the history fragment later.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(Date_queryActivity.class, open).setup().get();
    }

    private void pick(Date_queryActivity query, int field, int daysFromToday) {
        // Relative picks add a day offset to today's calendar, so the checks hold on any run date;
        // the month stays zero-based, as both Calendar and DatePickerDialog use it.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        pick(query, field, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private void pick(Date_queryActivity query, int field, int year, int month, int day) {
        query.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Updating the picker and pressing its positive button sets the field the way a user's
        // choice would; the wait lets the dialog close.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor("the date to be set", () -> !picker.isShowing());
    }

    @Test
    public void dateQueryRefusesAnEndBeforeTheStartAndASpanOverThreeDays() {
        HomeActivity home = tab(R.id.home_baobiao);
        Date_queryActivity query = dateQuery(home);
        // An end one day before the start gives the order error; then a span from five days back
        // to one day back, four days, gives the three-day error. Neither error closes the screen.
        pick(query, R.id.rl_startdate, -1);
        pick(query, R.id.rl_enddate, -2);
        query.findViewById(R.id.bt_query).performClick();
        assertEquals("结束时间不能小于开始时间", Ui.dialog());
        assertFalse(query.isFinishing());
        pick(query, R.id.rl_startdate, -5);
        pick(query, R.id.rl_enddate, -1);
        query.findViewById(R.id.bt_query).performClick();
        assertEquals("只允许查询3天内的记录！", Ui.dialog());
        assertFalse(query.isFinishing());
        // A fixed pick shows as yyyy-MM-dd, with the zero-based month index moved up by one and
        // padded to two digits.
        pick(query, R.id.rl_startdate, 2026, Calendar.OCTOBER, 5);
        assertEquals("2026-10-05", ((TextView) query.findViewById(R.id.tv_startdate)).getText().toString());
    }

    @Test
    public void dateQueryReturnsToHistoryWithOnlyTheMatchingRows() {
        HomeActivity home = tab(R.id.home_baobiao);
        Date_queryActivity query = dateQuery(home);
        // Only the start date is moved, two days back, and the end is left as the screen set it.
        pick(query, R.id.rl_startdate, -2);
        ((EditText) query.findViewById(R.id.tv_chename)).setText("十");
        ((EditText) query.findViewById(R.id.tv_chepai)).setText("A9001");
        query.findViewById(R.id.bt_query).performClick();
        assertTrue(query.isFinishing());
        // Result code 1 carries the filter in its intent; the test hands that intent to the
        // history fragment itself.
        assertEquals(1, shadowOf(query).getResultCode());
        Home_Hebao_fragment history = (Home_Hebao_fragment) home.getFragmentManager().findFragmentById(R.id.frame_container);
        history.onActivityResult(1, 1, shadowOf(query).getResultIntent());
        // Only the two rows that match both the name part and the plate text remain.
        PendingListTest.waitForRows(home, R.id.lv_hb, "许十二", "尤十一");
    }
}
