/*
 * Tests sign-in through LoginActivity and password reset through ForgetpwdActivity, against the
 * backend's fixed employees. Results are read from the hint view tv_tishi, dialogs, toasts and the
 * next started activity. Stored state is checked in LocalStorageKeeper, in the BaseDb keys login1
 * and login2, and in the backend's employee records and SMS list. Failure cases assert that no
 * activity was started.
 */
package com.syvovia.underwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syvovia.underwriting.fragment.Home_Qiangdan_fragment;
import com.syvovia.underwriting.model.LevelCode;
import com.syvovia.underwriting.model.EmpDptList;
import com.syvovia.underwriting.util.BaseDb;
import com.syvovia.underwriting.util.LocalStorageKeeper;
import com.syvovia.underwriting.util.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SignInTest extends BackendTest {

    private TextView hint(LoginActivity login) {
        return login.findViewById(R.id.tv_tishi);
    }

    /** Checks the account, types the password and presses the sign-in button. */
    private LoginActivity tryPassword(String account, String password) {
        LoginActivity login = Ui.launch();
        Ui.checkAccount(login, account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.loginbtn).performClick();
        return login;
    }

    @Test
    public void signInOpensHomeOnThePendingTab() {
        HomeActivity home = Ui.signIn(Ui.launch(), "1000001", "123456");
        assertTrue(home.getFragmentManager().findFragmentById(R.id.frame_container) instanceof Home_Qiangdan_fragment);
        assertEquals("1000001", LocalStorageKeeper.readString(home, "account"));
        // Only the MD5 of the typed password is stored, so reading it back gives
        // makeMD5("123456"), not the plain text.
        assertEquals("only the hash the backend takes is kept", MD5Utils.makeMD5("123456"), LocalStorageKeeper.readString(home, "password"));
    }

    @Test
    public void accountCheckStoresEmployeeDepartmentsAndLevels() {
        LoginActivity login = Ui.launch();
        Ui.checkAccount(login, "1000001");
        // "flage" is read by reflection. After a passed check it holds "2", and StartApp likewise
        // waits for it to leave "1".
        assertEquals("2", org.robolectric.util.ReflectionHelpers.getField(login, "flage"));
        // login1 holds the departments as JSON for EmpDptList, and login2 holds the level codes
        // for LevelCode.
        EmpDptList departments = new Gson().fromJson(BaseDb.getIntance(login).getValue("login1"), EmpDptList.class);
        assertEquals(3, departments.getU().size());
        assertEquals("3201000000", departments.getU().get(0).getDptCde());
        LevelCode levels = new Gson().fromJson(BaseDb.getIntance(login).getValue("login2"), LevelCode.class);
        assertEquals("车险核保全部", levels.getLeve().get(0).getLevelName());
        assertEquals(3, levels.getLeve().size());
        assertEquals("张明", LocalStorageKeeper.readString(login, "name"));
    }

    @Test
    public void departmentsWithAShorterCodeOrNoLevelStillPassTheAccountCheck() {
        com.google.gson.JsonArray departments = backend.state().employee("1000001").getAsJsonArray("empDptVOList");
        // One department has an 8-digit code and one has no dptLevel. Both must still pass the
        // check and be stored in login1.
        departments.add(com.google.gson.JsonParser.parseString("{\"dptCde\":\"32010300\",\"dptNme\":\"南京营业三部\",\"dptLevel\":\"3\"}"));
        departments.add(com.google.gson.JsonParser.parseString("{\"dptCde\":\"3201040000\",\"dptNme\":\"南京营业四部\"}"));
        LoginActivity login = Ui.launch();
        Ui.checkAccount(login, "1000001");
        assertEquals("2", org.robolectric.util.ReflectionHelpers.getField(login, "flage"));
        String stored = BaseDb.getIntance(login).getValue("login1");
        assertTrue(stored, stored.contains("32010300") && stored.contains("3201040000"));
    }

    @Test
    public void unknownAccountShowsTheMessageAndBlocksSignIn() {
        LoginActivity login = tryPassword("9999999", "123456");
        // An unknown account fills the hint and also opens a dialog.
        assertEquals("工号不存在，请重新输入！", hint(login).getText().toString());
        assertEquals("请重新输入工号后重试！", Ui.dialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsShowTheirHints() {
        LoginActivity login = Ui.launch();
        // With both fields empty the account hint comes first. The password hint shows only once
        // an account is typed.
        login.findViewById(R.id.loginbtn).performClick();
        assertEquals("请输入工号", hint(login).getText().toString());
        ((EditText) login.findViewById(R.id.et_account)).setText("1000001");
        login.findViewById(R.id.loginbtn).performClick();
        assertEquals("请输入密码", hint(login).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() {
        LoginActivity login = tryPassword("1000001", "000000");
        // The refusal comes from the backend, so the hint is awaited before its text is compared.
        Ui.waitFor("the refusal", () -> hint(login).length() > 0);
        assertEquals("密码错误，请重新输入！", hint(login).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void accountSignedInElsewhereIsToldBeforeHome() {
        LoginActivity login = tryPassword("1000003", "111111");
        Ui.waitFor("the dialog", () -> Ui.dialog() != null);
        // Account 1000003 counts as signed in elsewhere. The dialog appears before any activity is
        // started, and only its positive button leads on to HomeActivity.
        assertEquals("您的账号已在别的设备登录！", Ui.dialog());
        assertNull(shadowOf(login).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.next(login, HomeActivity.class);
    }

    @Test
    public void savedCredentialsSignInByThemselvesOnTheNextStart() {
        Ui.signIn(Ui.launch(), "1000001", "123456");
        // After a sign-in the saved credentials make the next launch go straight to HomeActivity
        // with haveLogined set.
        LoginActivity again = Ui.launch();
        Intent home = shadowOf(again).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("haveLogined", false));
    }

    @Test
    public void homeSignsInAgainWhenTheDayHasChanged() {
        Ui.signIn(Ui.launch(), "1000001", "123456");
        LoginActivity again = Ui.launch();
        Intent intent = shadowOf(again).getNextStartedActivity();
        // Setting logintime to a past day before HomeActivity is built makes it sign in again.
        // Afterwards logintime holds the date that GetDate.getStartTheDate returns.
        LocalStorageKeeper.keepString(again, "logintime", "2000-01-01");
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // The re-sign-in is seen as a Login API report with result true.
        Ui.waitFor("the new sign-in", () -> backend.state().reports().stream()
                .anyMatch(r -> "Login".equals(r.has("api_name") ? r.get("api_name").getAsString() : null)
                        && r.get("result").getAsBoolean()));
        assertEquals(com.syvovia.underwriting.util.GetDate.getStartTheDate(), LocalStorageKeeper.readString(again, "logintime"));
    }

    @Test
    public void forgottenPasswordIssuesANewOne() {
        ForgetpwdActivity forget = Robolectric.buildActivity(ForgetpwdActivity.class).setup().get();
        ((EditText) forget.findViewById(R.id.et_account)).setText("1000002");
        ((EditText) forget.findViewById(R.id.et_phoneNum)).setText("13800000002");
        forget.findViewById(R.id.bt_newpwd).performClick();
        Ui.next(forget, LoginActivity.class);
        assertEquals("获取新密码成功，请注意查收手机短信！", Ui.toast());
        String sms = backend.state().sms().get(0);
        // The new password is the text after the last space of the SMS. A message ending in "
        // 482913" yields "482913", whose MD5 the backend must store.
        String password = sms.substring(sms.lastIndexOf(' ') + 1);
        assertEquals(MD5Utils.makeMD5(password), backend.state().employee("1000002").get("password").getAsString());
    }

    @Test
    public void forgottenPasswordWithAnotherPhoneShowsTheMessage() {
        ForgetpwdActivity forget = Robolectric.buildActivity(ForgetpwdActivity.class).setup().get();
        ((EditText) forget.findViewById(R.id.et_account)).setText("1000002");
        ((EditText) forget.findViewById(R.id.et_phoneNum)).setText("13900000000");
        forget.findViewById(R.id.bt_newpwd).performClick();
        Ui.waitFor("the refusal", () -> Ui.dialog() != null);
        assertEquals("工号与手机号不匹配！", Ui.dialog());
        // A mismatched phone gets the dialog, and no SMS is sent.
        assertTrue(backend.state().sms().isEmpty());
    }
}
