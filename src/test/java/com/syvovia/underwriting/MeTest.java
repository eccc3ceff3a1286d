/*
 * Covers the settings tab of a signed-in account: the profile and version labels, the duty switch,
 * the image cache size and its clearing, update checks driven by a system property, sign-out,
 * password change and the statistics pages. Each test reaches the tab through me(). It then checks
 * the labels, the values in local storage and the backend's employee or requisition records.
 */
package com.syvovia.underwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.pgyersdk.update.PgyUpdateManager;
import com.syvovia.underwriting.util.LocalStorageKeeper;
import com.syvovia.underwriting.util.MD5Utils;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MeTest extends BackendTest {

    /**
     * Clicking the tab and waiting for the job label makes sure the settings view is shown before
     * any test reads from it.
     */
    private HomeActivity me() {
        HomeActivity home = Ui.signIn(Ui.launch(), "1000001", "123456");
        home.findViewById(R.id.home_shezhi).performClick();
        Ui.shown(home, R.id.tv_job);
        return home;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) Ui.shown(home, id)).getText().toString();
    }

    private static void confirm() {
        // Presses OK on the latest alert dialog, because each of these actions asks for
        // confirmation first.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void meShowsTheAccountAndTheVersion() {
        HomeActivity home = me();
        assertEquals("1000001", text(home, R.id.tv_job));
        assertEquals("张明", text(home, R.id.tv_szname));
        assertEquals("13800000001", text(home, R.id.tv_phone));
        assertEquals("V1.0", text(home, R.id.versions_mark));
    }

    @Test
    public void dutyFollowsTheBackendsAnswer() {
        HomeActivity home = me();
        // The label follows the backend's answer: once the switch is confirmed, the label changes,
        // isshangban stores "true" and the employee's onDuty becomes false.
        assertEquals("上班", text(home, R.id.tv_shangban));
        Ui.shown(home, R.id.rl_shangban).performClick();
        assertEquals("现在是上班状态，是否修改为下班状态？", Ui.dialog());
        confirm();
        Ui.waitFor("the off-duty label", () -> "下班".equals(text(home, R.id.tv_shangban)));
        assertEquals("true", LocalStorageKeeper.readString(home, "isshangban"));
        assertFalse(backend.state().employee("1000001").get("onDuty").getAsBoolean());
    }

    @Test
    public void aRefusedDutyChangeShowsTheMessage() {
        HomeActivity home = me();
        // An empty department list on the employee makes the backend refuse the change, so the
        // label keeps its first value.
        backend.state().employee("1000001").add("empDptVOList", new JsonArray());
        Ui.shown(home, R.id.rl_shangban).performClick();
        confirm();
        Ui.waitFor("the refusal", () -> "您不属于该机构，无法切换上下班状态！".equals(Ui.dialog()));
        assertEquals("上班", text(home, R.id.tv_shangban));
    }

    @Test
    public void cachedImagesAreMeasuredAndCleared() throws Exception {
        // A sparse file of 3 * 1024 * 1024 / 2 = 1,572,864 bytes reads as (1.5MB); clearing
        // deletes it, and the label then reads (0.0MB).
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "underwriting/IMG9.jpg");
        cached.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            f.setLength(3 * 1024 * 1024 / 2);
        }
        HomeActivity home = me();
        assertEquals("(1.5MB)", text(home, R.id.tv_size));
        Ui.shown(home, R.id.rl_bendi).performClick();
        confirm();
        assertEquals("(0.0MB)", text(home, R.id.tv_size));
        assertFalse(cached.exists());
    }

    @Test
    public void versionCheckSaysLatestOrOffersTheNewBuild() {
        HomeActivity home = me();
        Ui.shown(home, R.id.versions_mark).performClick();
        Ui.waitFor("the answer", () -> "当前是最新版本!".equals(Ui.toast()));
        // Without the property, the check finds no newer build; with it set, version 1.1 and its
        // download URL are offered.
        System.setProperty(PgyUpdateManager.SETTING,
                "{\"data\":{\"versionName\":\"1.1\",\"downloadURL\":\"https://underwriting.example:6918/app-1.1.apk\"}}");
        try {
            Ui.shown(home, R.id.versions_mark).performClick();
            Ui.waitFor("the update dialog", () -> "检测到新版:1.1".equals(Ui.dialog()));
            // On this dialog the negative button is the one that starts the download, a VIEW
            // intent on the offered URL.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Intent[] started = new Intent[1];
            Ui.waitFor("the download", () -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
            Intent download = started[0];
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("https://underwriting.example:6918/app-1.1.apk", download.getDataString());
        } finally {
            // The property is global to the JVM, so clearing it in finally keeps it out of later
            // tests.
            System.clearProperty(PgyUpdateManager.SETTING);
        }
    }

    @Test
    public void aNewerTwoDigitPartIsOfferedAsAnUpdate() {
        HomeActivity home = me();
        // Installed 1.9 against offered 1.10 must still lead to an offer; a plain text comparison
        // would miss it, because "1.10" sorts before "1.9".
        shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).versionName = "1.9";
        System.setProperty(PgyUpdateManager.SETTING,
                "{\"data\":{\"versionName\":\"1.10\",\"downloadURL\":\"https://underwriting.example:6918/app-1.10.apk\"}}");
        try {
            Ui.shown(home, R.id.versions_mark).performClick();
            Ui.waitFor("the update dialog", () -> "检测到新版:1.10".equals(Ui.dialog()));
        } finally {
            System.clearProperty(PgyUpdateManager.SETTING);
        }
    }

    @Test
    public void signingOutEndsTheSessionAndAsksForThePasswordAgain() {
        HomeActivity home = me();
        // Sign-out ends the backend session and empties the stored password and department code.
        // It returns to the welcome screen with exit set to true, which goes on to login with the
        // account filled in, the password empty and nothing further started.
        Ui.shown(home, R.id.bt_exit).performClick();
        confirm();
        WelcomeActivity welcome = Ui.next(home, WelcomeActivity.class);
        assertTrue(welcome.getIntent().getBooleanExtra("exit", false));
        assertTrue(home.isFinishing());
        assertFalse(backend.state().employee("1000001").has("session"));
        assertEquals("", LocalStorageKeeper.readString(home, "password"));
        assertEquals("", LocalStorageKeeper.readString(home, "dptCde"));
        LoginActivity login = Ui.next(welcome, LoginActivity.class);
        assertEquals("1000001", ((EditText) login.findViewById(R.id.et_account)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.et_password)).getText().toString());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    /**
     * Fills in the three password fields and submits, then hands back the form for the caller to
     * check.
     */
    private Home_Forms_Activity changePassword(String old, String now, String again) {
        HomeActivity home = me();
        Ui.shown(home, R.id.uppwd).performClick();
        Home_Forms_Activity form = Ui.next(home, Home_Forms_Activity.class);
        ((EditText) form.findViewById(R.id.tv_oldpwd)).setText(old);
        ((EditText) form.findViewById(R.id.tv_newpwd)).setText(now);
        ((EditText) form.findViewById(R.id.tv_truepwd)).setText(again);
        form.findViewById(R.id.bt_true_pwd).performClick();
        return form;
    }

    @Test
    public void changingThePasswordStoresTheNewOne() {
        Home_Forms_Activity form = changePassword("123456", "888888", "888888");
        Intent back = Ui.next(form, HomeActivity.class).getIntent();
        assertTrue(back.getBooleanExtra("shezhi", false));
        assertEquals("更改密码成功!", Ui.toast());
        // Both local storage and the backend hold the MD5 of the new password rather than its
        // plain text.
        assertEquals(MD5Utils.makeMD5("888888"), LocalStorageKeeper.readString(form, "password"));
        assertEquals(MD5Utils.makeMD5("888888"), backend.state().employee("1000001").get("password").getAsString());
    }

    @Test
    public void aWrongOldPasswordShowsTheBackendsMessage() {
        Home_Forms_Activity form = changePassword("000000", "888888", "888888");
        // The backend refuses a wrong old password, and the stored hash stays that of 123456.
        Ui.waitFor("the refusal", () -> "原密码错误！".equals(Ui.dialog()));
        assertEquals(MD5Utils.makeMD5("123456"), backend.state().employee("1000001").get("password").getAsString());
    }

    @Test
    public void aMismatchOrAnEmptyFieldIsRefusedBeforeSending() {
        // A mismatch and an empty confirmation are both refused in the form before anything is
        // sent, so the stored hash does not change.
        Home_Forms_Activity form = changePassword("123456", "888888", "888887");
        assertEquals("确认密码与新密码不一致！", Ui.dialog());
        ((EditText) form.findViewById(R.id.tv_truepwd)).setText("");
        form.findViewById(R.id.bt_true_pwd).performClick();
        assertEquals("请输入密码！", Ui.dialog());
        assertEquals(MD5Utils.makeMD5("123456"), backend.state().employee("1000001").get("password").getAsString());
    }

    @Test
    public void reportsOpenTheAccountsStatisticsPages() throws Exception {
        // Giving this requisition another decider keeps it off this account's page, while
        // T320100900 still appears.
        backend.state().requisition("T320100001").addProperty("decidedBy", "1000002");
        HomeActivity home = me();
        Ui.shown(home, R.id.baobiao).performClick();
        Home_Baobiao_Activity reports = Ui.next(home, Home_Baobiao_Activity.class);
        reports.findViewById(R.id.rl_shixiao).performClick();
        Intent detail = shadowOf(reports).getNextStartedActivity();
        assertEquals("https://underwriting.example:6918/UnderwritingApp/mdrback/detailunderstat2?account=1000001",
                detail.getStringExtra("url"));
        BaobiaoActivity page = Robolectric.buildActivity(BaobiaoActivity.class, detail).setup().get();
        assertEquals("核保时效", ((TextView) page.findViewById(R.id.txt_baobiaotitle)).getText().toString());
        assertEquals(detail.getStringExtra("url"), shadowOf((android.webkit.WebView) page.findViewById(R.id.web_baobiao)).getLastLoadedUrl());
        // The URL is fetched directly to read the page the WebView would show, since Robolectric's
        // WebView does not render it.
        String html = new String(new URL(detail.getStringExtra("url")).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html.contains("T320100900") && !html.contains("T320100001"));

        reports.findViewById(R.id.rl_tongji).performClick();
        Intent monthly = shadowOf(reports).getNextStartedActivity();
        // The monthly page opens with the boolean extra set to true, and its table must contain
        // the row of three counts checked below.
        assertTrue(monthly.getBooleanExtra("boolean", false));
        String months = new String(new URL(monthly.getStringExtra("url")).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(months, months.contains("<td>12</td><td>8</td><td>4</td>"));
    }
}
