/*
 * Tests the pending list on HomeActivity against the backend's fixed requisitions, mostly after
 * signing in as 1000001. Rows are read back as owner names through the ListView adapter. Each
 * action (typing a search, choosing a level in the popup, dragging the refresh layout, picking a
 * department in CityActivity) is checked by waiting until those names match. owners, waitForRows
 * and drag are package-level helpers.
 */
package com.syvovia.underwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvovia.underwriting.model.Requisition;
import com.syvovia.underwriting.util.LocalStorageKeeper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class PendingListTest extends BackendTest {

    /** The owners of the rows the list shows. */
    static List<String> owners(ListView list) {
        // A list with no adapter yields an empty list. Every adapter item is cast to Requisition,
        // so any other item type throws.
        List<String> owners = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            owners.add(((Requisition) list.getAdapter().getItem(i)).getCownerNme());
        }
        return owners;
    }

    static ListView waitForRows(HomeActivity home, int id, String... expected) {
        // Names are compared in order. With no expected names it waits for an empty list.
        ListView list = Ui.shown(home, id);
        Ui.waitFor("rows " + List.of(expected), () -> owners(list).equals(List.of(expected)));
        return list;
    }

    /** Drags a finger down (dy > 0) or up (dy < 0) across the view. */
    static void drag(View view, float dy) {
        // A down drag starts 10 px below the top and an up drag 10 px above the bottom. Ten moves
        // of dy/10 follow at 10 ms steps, and the lift comes at 120 ms. Example: dy = 400 starts
        // at y = 10, moves to 50, 90, …, 410 and lifts at 410.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The intermediate MOVE events give the refresh layout a continuous gesture rather than a
        // jump.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private HomeActivity home() {
        return Ui.signIn(Ui.launch(), "1000001", "123456");
    }

    @Test
    public void pendingListShowsTheDepartmentsFreeRowsWithTheBadge() {
        HomeActivity home = home();
        waitForRows(home, R.id.lv, "赵一", "钱二", "孙三");
        // The badge views are found by numeric id, and the count equals the three pending rows.
        Ui.waitFor("the badge", () -> home.findViewById(11).getVisibility() == View.VISIBLE);
        assertEquals("3", ((TextView) home.findViewById(13)).getText().toString());
        // The department button carries the current department's name.
        assertEquals("南京分公司", ((TextView) home.findViewById(R.id.bt_jgcx)).getText().toString());
    }

    @Test
    public void searchMatchesOwnerOrPlateAndClearEmptiesIt() {
        HomeActivity home = home();
        ListView list = waitForRows(home, R.id.lv, "赵一", "钱二", "孙三");
        EditText search = home.findViewById(R.id.et_search);
        // Filtering is asserted without waiting, so it works on the rows already loaded. One term
        // matches an owner name, the other a plate.
        search.setText("钱");
        assertEquals(List.of("钱二"), owners(list));
        search.setText("A345");
        assertEquals(List.of("孙三"), owners(list));
        // The clear button shows while there is search text, and pressing it brings all rows back.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ib_exitend).getVisibility());
        home.findViewById(R.id.ib_exitend).performClick();
        assertEquals(List.of("赵一", "钱二", "孙三"), owners(list));
    }

    private void chooseLevel(HomeActivity home, int position) {
        home.findViewById(R.id.rl_jibie).performClick();
        // The main looper is idled for 200 ms so the popup is showing before it is read.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView levels = popup.getContentView().findViewById(R.id.lv_list);
        // The item click is given a freshly built view for the same position, as a real tap would
        // pass one.
        levels.performItemClick(levels.getAdapter().getView(position, null, levels), position, position);
    }

    @Test
    public void choosingALevelStoresItAndReloadsTheList() {
        HomeActivity home = home();
        waitForRows(home, R.id.lv, "赵一", "钱二", "孙三");
        chooseLevel(home, 1);
        // Choosing position 1 stores code "02" and reloads to two rows, and position 0 stores "1"
        // and brings back all three.
        assertEquals("02", LocalStorageKeeper.readString(home, "code"));
        waitForRows(home, R.id.lv, "赵一", "钱二");
        chooseLevel(home, 0);
        assertEquals("1", LocalStorageKeeper.readString(home, "code"));
        waitForRows(home, R.id.lv, "赵一", "钱二", "孙三");
    }

    @Test
    public void pullDownReloadsAndPullUpAtTheEndSaysSo() {
        HomeActivity home = home();
        waitForRows(home, R.id.lv, "赵一", "钱二", "孙三");
        // Reassigning requisition T320100002 to another employee on the backend drops its row on
        // the next reload.
        backend.state().requisition("T320100002").addProperty("assignee", "1000003");
        drag(home.findViewById(R.id.swipeRefreshLayout), 400);
        waitForRows(home, R.id.lv, "赵一", "孙三");
        drag(home.findViewById(R.id.swipeRefreshLayout), -400);
        // A drag up on the last row shows the last-row notice instead of loading more.
        Ui.waitFor("the last-row notice", () -> "已是最后一条".equals(Ui.toast()));
    }

    @Test
    public void groupedDepartmentChoiceReloadsThatDepartment() {
        HomeActivity home = home();
        waitForRows(home, R.id.lv, "赵一", "钱二", "孙三");
        home.findViewById(R.id.bt_jgcx).performClick();
        CityActivity city = Ui.next(home, CityActivity.class);
        // The grouped list keeps no id (its XML constructor drops the attributes): find it by type.
        View content = city.findViewById(android.R.id.content);
        // The lookup depends on the layout: the grouped list is the second child of the content
        // view's first child.
        ExpandableListView groups = (ExpandableListView) ((android.view.ViewGroup) ((android.view.ViewGroup) content).getChildAt(0)).getChildAt(1);
        // This employee's departments form one group with two children.
        assertEquals(1, groups.getExpandableListAdapter().getGroupCount());
        assertEquals(2, groups.getExpandableListAdapter().getChildrenCount(0));
        groups.expandGroup(0);
        ((MyExplandableListView) groups).onChildClick(groups, null, 0, 0, 0);
        assertEquals("3201010000", LocalStorageKeeper.readString(city, "dptCde"));
        Intent back = shadowOf(city).getNextStartedActivity();
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Robolectric does not start the next activity, so the test builds HomeActivity from the
        // captured intent.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, back).setup().get();
        waitForRows(again, R.id.lv, "李四");
    }

    @Test
    public void departmentsWithoutALevelStillOpenThePendingAndMyLists() {
        for (com.google.gson.JsonElement d : backend.state().employee("1000002").getAsJsonArray("empDptVOList")) {
            // Removing dptLevel from every department of 1000002 before sign-in.
            d.getAsJsonObject().remove("dptLevel");
        }
        HomeActivity home = Ui.signIn(Ui.launch(), "1000002", "654321");
        Ui.shown(home, R.id.lv);
        home.findViewById(R.id.home_hebao).performClick();
        // Only that both lists show is required, not any rows.
        Ui.shown(home, R.id.lv);
    }

    @Test
    public void onlyLevelThreeDepartmentsGiveAFlatChoiceAndTheFirstByCodeByDefault() {
        HomeActivity home = Ui.signIn(Ui.launch(), "1000002", "654321");
        // For 1000002 the default department is the first by code.
        waitForRows(home, R.id.lv, "周五");
        assertEquals("无锡营业一部", ((TextView) home.findViewById(R.id.bt_jgcx)).getText().toString());
        home.findViewById(R.id.bt_jgcx).performClick();
        CityActivity city = Ui.next(home, CityActivity.class);
        ListView flat = city.findViewById(R.id.lv_sanji);
        assertEquals(2, flat.getAdapter().getCount());
        // The flat list holds the two level-three departments. Position 0 stores 3202020000, and
        // the rebuilt home shows that department's name with no rows.
        flat.performItemClick(null, 0, 0);
        assertEquals("3202020000", LocalStorageKeeper.readString(city, "dptCde"));
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, shadowOf(city).getNextStartedActivity()).setup().get();
        waitForRows(again, R.id.lv);
        assertEquals("无锡营业二部", ((TextView) again.findViewById(R.id.bt_jgcx)).getText().toString());
    }
}
