/*
 * Drives the grab-and-decide flow against the backend replacement. A signed-in account taps a
 * pending row to claim it, and the detail screen loads its page bundle and thumbnails. The examine
 * screen then approves or rejects with an opinion. Each test checks both the screen that ends up
 * shown and the requisition or report records in backend.state(), so what the user sees and what
 * is stored are verified together.
 */
package com.syvovia.underwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;

import com.google.gson.JsonObject;
import com.syvovia.underwriting.model.ImageUrl;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DecisionTest extends BackendTest {

    /**
     * Every test here signs in as the same account, and the assignee assertions compare against
     * this id.
     */
    private HomeActivity home() {
        return Ui.signIn(Ui.launch(), "1000001", "123456");
    }

    /** Taps the pending row of that owner and returns the detail screen it opens. */
    private DetailsActivity grab(HomeActivity home, String owner) {
        ListView list = home.findViewById(R.id.lv);
        // Rows come from an asynchronous request, so the index is looked up only after the owner
        // appears; tapping any earlier would hit an empty list.
        Ui.waitFor(owner + "'s row", () -> PendingListTest.owners(list).contains(owner));
        int row = PendingListTest.owners(list).indexOf(owner);
        // performItemClick with a null view still reaches the list's item listener, with the
        // position and the id both set to the row index.
        list.performItemClick(null, row, row);
        DetailsActivity details = Ui.next(home, DetailsActivity.class);
        // A successful claim shows this toast; a refused claim shows a dialog instead and opens no
        // detail, as the next test checks.
        assertEquals("抢单成功!", Ui.toast());
        return details;
    }

    private DetailsActivity grab(String owner) {
        return grab(home(), owner);
    }

    @Test
    public void grabbingAPendingRowShowsItsDetailWithThumbnails() {
        // The first pending row's requisition must now name this account as its assignee.
        DetailsActivity details = grab("赵一");
        assertEquals("1000001", backend.state().requisition("T320100001").get("assignee").getAsString());
        assertEquals("申请单详情", ((TextView) details.findViewById(R.id.tv_biaoti)).getText().toString());
        WebView web = details.findViewById(R.id.web_content);
        String page = "file://" + details.getFilesDir() + "/underwriting/Underwriting.html";
        // Thumbnails download in the background, and both files must be non-empty before the
        // page-finished step is simulated.
        Ui.waitFor("the thumbnails", () -> new File(details.getFilesDir(), "underwriting/IMG1002.jpg").length() > 0
                && new File(details.getFilesDir(), "underwriting/IMG1001.jpg").length() > 0);
        assertTrue("the page bundle is copied where the screen loads it", new File(page.substring(7)).isFile());
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Robolectric runs no page scripts, so the page-finished callback is fired by hand; the
        // screen answers by loading a javascript: URL whose setValue argument carries the
        // requisition id and an image id.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        String call = shadowOf(web).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:setValue({") && call.contains("\"orderId\":\"T320100001\"")
                && call.contains("\"cimgId\":\"IMG1002\""));
    }

    @Test
    public void aRowTakenBySomeoneElseShowsTheBackendsMessage() {
        HomeActivity home = Ui.signIn(Ui.launch(), "1000001", "123456");
        ListView list = PendingListTest.waitForRows(home, R.id.lv, "赵一", "钱二", "孙三");
        // The assignee is changed on the backend after the rows are shown, so the app's claim
        // request meets a row that is already taken.
        backend.state().requisition("T320100001").addProperty("assignee", "1000003");
        list.performItemClick(null, 0, 0);
        Ui.waitFor("the refusal", () -> Ui.dialog() != null);
        assertEquals("该单已被他人领取！", Ui.dialog());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anImageLinkOpensTheViewerAtThatImage() {
        DetailsActivity details = grab("赵一");
        WebView web = details.findViewById(R.id.web_content);
        // An image link ends in image-N; the viewer gets N as its start position and the image
        // list as a serializable extra.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "file://" + details.getFilesDir() + "/underwriting/image-1");
        Intent viewer = shadowOf(details).getNextStartedActivity();
        assertEquals(1, viewer.getIntExtra("image_position", -1));
        ArrayList<ImageUrl> images = (ArrayList<ImageUrl>) viewer.getSerializableExtra("image_url");
        // Position 1 is the second image, whose URL ends with its cimgId.
        assertTrue(images.get(1).getUrl().endsWith("cimgId=IMG1002"));
        ImageDetailsActivity shown = Robolectric.buildActivity(ImageDetailsActivity.class, viewer).setup().get();
        InfiniteIndicatorLayout slider = shown.findViewById(R.id.indicator_default_circle);
        assertEquals(1, slider.getCurrentItem());
        // A second viewer goes through a stop and restart cycle; a counter reading "2/2" shows
        // that the two images are not added again when the screen comes back.
        org.robolectric.android.controller.ActivityController<ImageDetailsActivity> again =
                Robolectric.buildActivity(ImageDetailsActivity.class, viewer).setup();
        again.pause().stop().restart().start().resume();
        TextView count = (TextView) ((InfiniteIndicatorLayout) again.get().findViewById(R.id.indicator_default_circle)).getChildAt(1);
        assertEquals("coming back shows each image once", "2/2", count.getText().toString());
        // Tapping the slider's first child finishes the viewer.
        slider.getChildAt(0).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void aTwoDigitImageLinkOpensThatPosition() {
        DetailsActivity details = grab("赵一");
        WebView web = details.findViewById(R.id.web_content);
        // image-12 checks that the position is read from both digits after the dash.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "file://" + details.getFilesDir() + "/underwriting/image-12");
        assertEquals(12, shadowOf(details).getNextStartedActivity().getIntExtra("image_position", -1));
    }

    /**
     * Package-private so that ListsTest can open the examine screen from a detail screen it
     * reached itself.
     */
    static Examine_activity examine(DetailsActivity details) {
        details.findViewById(R.id.bt_hbsq).performClick();
        return Ui.next(details, Examine_activity.class);
    }

    @Test
    public void approvingAnOldServiceRowReturnsHomeWithoutIt() {
        Examine_activity examine = examine(grab("钱二"));
        // Choosing the second preset opinion fills the text box, so the approval can be sent
        // without typing.
        examine.findViewById(R.id.rl_shenhe2).performClick();
        assertEquals("资料齐全，同意承保", ((EditText) examine.findViewById(R.id.et_shuru)).getText().toString());
        examine.findViewById(R.id.btn_tongyi).performClick();
        Intent home = Ui.next(examine, HomeActivity.class).getIntent();
        assertEquals("核保成功", Ui.toast());
        assertEquals("BX", home.getStringExtra("queryType"));
        JsonObject row = backend.state().requisition("T320100002");
        // Approving this old-service row leaves status 3 and mark A, and it also records an
        // UnderwritingHandle report whose agreeOrRefus is A.
        assertEquals("3", row.get("status").getAsString());
        assertEquals("A", row.get("cundrMrk").getAsString());
        assertTrue(backend.state().reports().stream().anyMatch(r -> "UnderwritingHandle".equals(
                r.has("api_name") ? r.get("api_name").getAsString() : null) && "A".equals(r.get("agreeOrRefus").getAsString())));
        // A fresh HomeActivity built from the returned intent must list only the two rows still
        // pending.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        PendingListTest.waitForRows(again, R.id.lv, "赵一", "孙三");
    }

    @Test
    public void aRowWithoutAnOwnerNameDoesNotStopTheReturnHome() {
        // With its owner name removed, that row shows a null owner; the list keeps it, and the
        // return home after a decision on another row must not fail on it.
        backend.state().requisition("T320100001").remove("cownerNme");
        HomeActivity home = home();
        ListView list = home.findViewById(R.id.lv);
        Ui.waitFor("the rows", () -> PendingListTest.owners(list).equals(java.util.Arrays.asList(null, "钱二", "孙三")));
        Examine_activity examine = examine(grab(home, "钱二"));
        examine.findViewById(R.id.rl_shenhe2).performClick();
        examine.findViewById(R.id.btn_tongyi).performClick();
        ListView again = Ui.shown(Ui.next(examine, HomeActivity.class), R.id.lv);
        Ui.waitFor("the rows left", () -> PendingListTest.owners(again).equals(java.util.Arrays.asList(null, "孙三")));
    }

    @Test
    public void rejectingMarksBForTheNewServiceAndCForTheOld() {
        HomeActivity home = home();
        Examine_activity examine = examine(grab(home, "赵一"));
        ((EditText) examine.findViewById(R.id.et_shuru)).setText("资料不全");
        // Rejecting the new-service row marks it B with status 2 and drops it from the pending
        // list.
        examine.findViewById(R.id.btn_jujue).performClick();
        PendingListTest.waitForRows(Ui.next(examine, HomeActivity.class), R.id.lv, "钱二", "孙三");
        assertEquals("B", backend.state().requisition("T320100001").get("cundrMrk").getAsString());
        assertEquals("2", backend.state().requisition("T320100001").get("status").getAsString());

        // The same home screen is used for the second grab; rejecting the old-service row instead
        // gives mark C and status 6.
        Examine_activity old = examine(grab(home, "钱二"));
        ((EditText) old.findViewById(R.id.et_shuru)).setText("资料不全");
        old.findViewById(R.id.btn_jujue).performClick();
        Ui.next(old, HomeActivity.class);
        assertEquals("C", backend.state().requisition("T320100002").get("cundrMrk").getAsString());
        assertEquals("6", backend.state().requisition("T320100002").get("status").getAsString());
    }

    @Test
    public void anEmptyOpinionIsRefused() {
        Examine_activity examine = examine(grab("赵一"));
        // With the opinion box empty, each button stops at its own dialog, and no decision is
        // stored, so decidedBy stays absent.
        examine.findViewById(R.id.btn_tongyi).performClick();
        assertEquals("请输入意见", Ui.dialog());
        examine.findViewById(R.id.btn_jujue).performClick();
        assertEquals("请输入填写审批意见!", Ui.dialog());
        assertTrue(backend.state().requisition("T320100001").get("decidedBy") == null);
    }
}
