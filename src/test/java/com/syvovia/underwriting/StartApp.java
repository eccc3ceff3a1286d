/*
 * Probes the backend port and starts Backend in process when nothing answers. It then goes from
 * WelcomeActivity to LoginActivity and prints each screen with Ui.screen. When both the account
 * and password properties are set, it signs in and prints whichever outcome appears: a dialog, the
 * sign-in screen again, or the next activity after its first requests.
 */
package com.syvovia.underwriting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import java.net.InetSocketAddress;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app in Robolectric from WelcomeActivity as a person would, and prints each screen.
 * Not part of the test suite: run it with mvn test -Dtest=StartApp [-Daccount=... -Dpassword=...].
 * When the backend replacement is not running, it is started for the run.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartApp {

    @Test
    public void run() throws Exception {
        try (Socket probe = new Socket()) {
            // Any IOException counts as not running, whether a refused connection or the 500 ms
            // timeout. The probe socket is closed by try-with-resources.
            probe.connect(new InetSocketAddress("127.0.0.1", Backend.PORT), 500);
        } catch (java.io.IOException notRunning) {
            Backend.start();
        }
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        LoginActivity login = Ui.next(welcome, LoginActivity.class);
        System.out.println("== sign-in screen\n" + Ui.screen(login));
        String account = System.getProperty("account");
        String password = System.getProperty("password");
        if (account == null || password == null) {
            return;
        }
        EditText accountField = login.findViewById(R.id.et_account);
        // Focusing and then clearing focus on the account field starts the account check. The wait
        // ends once flage has left "1".
        accountField.requestFocus();
        accountField.setText(account);
        accountField.clearFocus();
        Ui.waitFor("the account check", () -> !"1".equals(ReflectionHelpers.getField(login, "flage")));
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.loginbtn).performClick();
        TextView hint = login.findViewById(R.id.tv_tishi);
        // The wait ends on the first of three outcomes: a started activity, hint text, or a
        // dialog.
        Ui.waitFor("the sign-in answer", () -> shadowOf(login).peekNextStartedActivity() != null
                || hint.length() > 0 || ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog is excluded so that only message dialogs are printed.
        if (dialog != null && dialog.isShowing() && !(dialog instanceof android.app.ProgressDialog)) {
            System.out.println("== dialog\n" + shadowOf(dialog).getMessage());
        }
        // getNextStartedActivity consumes the intent. Null means sign-in stayed on this screen,
        // which is printed again.
        Intent next = shadowOf(login).getNextStartedActivity();
        if (next == null) {
            System.out.println("== sign-in screen\n" + Ui.screen(login));
            return;
        }
        // The activity the intent names is built here, since Robolectric does not start it.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        // The one-second sleep gives the new screen's first requests time to answer before it is
        // printed.
        Thread.sleep(1000);
        Ui.waitFor("the screen's first answers", () -> true);
        System.out.println("== " + type.getSimpleName() + "\n" + Ui.screen(screen));
    }
}
